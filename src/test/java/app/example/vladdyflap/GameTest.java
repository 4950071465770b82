/*
 * Robolectric tests that reach the game through the menu's play button. They run it either by
 * dispatching taps and idling the main looper so frames run, or by calling update and endRound
 * directly on pipes placed by hand.
 */
package app.example.vladdyflap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.example.vladdyflap.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.example.vladdyflap.SkinsRelated.UserSharedPreference;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    GameView game;
    UserSharedPreference saved;

    @Before
    public void startGame() throws Exception {
        // Going through the menu loads the stats and the bird frames that the game reads.
        game = MenuTest.fromMenu(R.id.botonJugar, GameActivity.class).gameView;
        saved = new UserSharedPreference(game.getContext());
    }

    void tap() {
        long now = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    @Test
    public void tapStartsRoundBirdFallsToTheGroundAndStatsAreSaved() {
        // Clearing the preferences first means the existence check at the end proves that endRound
        // wrote them.
        game.getContext().getSharedPreferences("FICHERO_USUARIO", 0).edit().clear().commit();
        tap();
        assertTrue(game.running);
        float start = game.birdY;
        // After 30 frames the displacement is -420 + 1.2 × 465 = +138 pixels, so the bird is lower
        // than where it started.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(game.birdY > start);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(game.running);
        assertTrue(game.birdY + AppConstants.birds[0].getHeight() >= game.ground());
        assertTrue(saved.preferenceFileExist(game.getContext()));
    }

    @Test
    public void passingAPipeScoresAndHittingOneEndsTheRound() {
        tap();
        game.pipes.clear();
        // The pipe's right edge sits exactly at birdX. One move puts it 6 px behind the bird, so
        // it scores without overlapping.
        game.pipes.add(new float[]{game.birdX() - game.pipeWidth(), 0});
        game.update();
        assertEquals(1, game.score);
        assertEquals(1, AppConstants.userStats.getMonedas());
        assertTrue(game.running);

        // The gap starts 100 px below the bird's top, and the pipe overlaps horizontally, so this
        // counts as a hit.
        game.pipes.add(new float[]{game.birdX(), game.birdY + 100});
        game.update();
        assertFalse(game.running);
    }

    @Test
    public void bestScoreRisesOnlyWhenBeatenAndIsSaved() {
        game.score = 5;
        game.endRound();
        assertEquals(5, saved.loadStatsFromFile(game.getContext()).getBestScore());
        game.score = 2;
        game.endRound();
        assertEquals(5, saved.loadStatsFromFile(game.getContext()).getBestScore());
    }
}

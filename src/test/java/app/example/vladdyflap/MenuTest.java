/*
 * Robolectric tests for the main menu. They also provide helpers that the other tests use to start
 * the app the way the launcher does and to follow the activities it starts. The menu tests cover
 * creating and reloading the player's stats on first start, the play button and the exit dialog
 * shown on back.
 */
package app.example.vladdyflap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.example.vladdyflap.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.example.vladdyflap.SkinsRelated.UserSharedPreference;
import app.example.vladdyflap.SkinsRelated.UserStats;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** The host's part: a device would decode the sound files. */
    @Before
    public void media() {
        // Every media source is reported with a 1000 ms duration and no preparation delay, so the
        // players for the music and sounds can be prepared without decoding real files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Starts the manifest's launcher activity, as the launcher does. */
    static MainActivity startApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is taken from the launch intent, so the test follows whatever the manifest
        // declares. The cast below expects it to be MainActivity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, so the menu's loading and music have already run
        // when it returns.
        return (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Builds the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, and the class is checked before
        // that activity is built.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the app and opens the screen that the given menu button leads to. */
    static <T extends Activity> T fromMenu(int button, Class<T> type) throws Exception {
        // fromMenu is static and runs outside the @Before, so it sets up the media itself.
        new MenuTest().media();
        MainActivity menu = startApp();
        menu.findViewById(button).performClick();
        return next(menu, type);
    }

    @Test
    public void firstStartCreatesAndSavesDefaultStatsAndNextStartReadsThem() throws Exception {
        MainActivity menu = startApp();
        assertTrue(menu.musica.isPlaying());
        UserStats stats = AppConstants.userStats;
        assertEquals(0, stats.getMonedas());
        assertEquals(0, stats.getBestScore());
        // Of the default skins, only the one at index 1 starts unlocked.
        assertFalse(stats.getListaSkins().getSkin(0).isDesbloqueado());
        assertTrue(stats.getListaSkins().getSkin(1).isDesbloqueado());
        assertFalse(stats.getListaSkins().getSkin(2).isDesbloqueado());
        assertTrue(new UserSharedPreference(menu).preferenceFileExist(menu));

        stats.addMoneda();
        stats.setBestScore(7);
        stats.getListaSkins().getSkin(2).setDesbloqueado(true);
        AppConstants.saveEstadoPartido(stats);
        // Clearing the static stats forces the next start to read them back from the saved file,
        // which proves that the save above worked.
        AppConstants.userStats = null;
        startApp();
        assertEquals(1, AppConstants.userStats.getMonedas());
        assertEquals(7, AppConstants.userStats.getBestScore());
        assertTrue(AppConstants.userStats.getListaSkins().getSkin(2).isDesbloqueado());
    }

    @Test
    public void startButtonPausesMusicAndStartsTheGame() throws Exception {
        MainActivity menu = startApp();
        menu.findViewById(R.id.botonJugar).performClick();
        assertFalse(menu.musica.isPlaying());
        // The play button finishes the menu as well as starting the game.
        assertTrue(menu.isFinishing());
        assertTrue(next(menu, GameActivity.class).gameView.isShown());
    }

    @Test
    public void backAsksAndOnlySalirLeaves() throws Exception {
        MainActivity menu = startApp();
        // The back button pauses the music before showing the confirmation dialog.
        menu.onBackPressed();
        assertFalse(menu.musica.isPlaying());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Volver", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the work posted by the dialog click before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Salir", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }
}

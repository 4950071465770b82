/*
 * Robolectric tests for the skin screen, opened from the menu's skins button on stats that start
 * at 0 coins. They check the skin list with prices and pictures, the arrow bounds, buying,
 * choosing a skin and going back. Clicks go through the real views. Two tests instead call
 * moveDerecha with a null view to move right.
 */
package app.example.vladdyflap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.vladdyflap.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.example.vladdyflap.SkinsRelated.UserSharedPreference;

@RunWith(RobolectricTestRunner.class)
public class SkinSelectTest {

    SkinSelectActivity screen;

    @Before
    public void openSkinScreen() throws Exception {
        screen = MenuTest.fromMenu(R.id.botonSkins, SkinSelectActivity.class);
    }

    String coins() {
        // Reads the coin count exactly as the screen shows it.
        return ((TextView) screen.findViewById(R.id.coinView)).getText().toString();
    }

    @Test
    public void showsCoinsAndEachSkinWithPriceAndFirstFrame() throws Exception {
        assertEquals("0", coins());
        // The list holds one row per skin, three in all.
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // A row can be found only after it is scrolled in and laid out, and idling the looper
            // lets that layout happen.
            screen.recyclerView.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            android.view.View item = screen.recyclerView.getLayoutManager().findViewByPosition(i);
            String price = String.valueOf(AppConstants.userStats.getListaSkins().getSkin(i).getPrecio());
            assertEquals(price, ((TextView) item.findViewById(R.id.precioID)).getText().toString());
            ImageView picture = item.findViewById(R.id.skinIdSelect);
            // Glide decodes on its own threads and hands the picture to the main looper.
            for (int wait = 0; picture.getDrawable() == null && wait < 100; wait++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertNotNull(picture.getDrawable());
            // Clicking a picture shows that skin's price as a toast.
            picture.performClick();
            assertEquals(price, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void arrowsStayWithinTheSkinsAndBuyIsClickableOnlyOnLockedSkins() {
        assertTrue(screen.findViewById(R.id.botonComprar).isClickable());
        // From position 0, the left arrow stays at 0. Skin 0 is locked, so buying was clickable.
        screen.findViewById(R.id.botonIzquierda).performClick();
        assertEquals(0, screen.posActual);
        screen.findViewById(R.id.botonDerecha).performClick();
        // Skin 1 is unlocked, so the buy button stops being clickable, and the arrow plays its
        // sound.
        assertEquals(1, screen.posActual);
        assertTrue(AppConstants.soundBank.flecha.isPlaying());
        assertFalse(screen.findViewById(R.id.botonComprar).isClickable());
        screen.findViewById(R.id.botonDerecha).performClick();
        screen.findViewById(R.id.botonDerecha).performClick();
        // Two more right clicks stop at 2, the last skin.
        assertEquals(2, screen.posActual);
        assertTrue(screen.findViewById(R.id.botonComprar).isClickable());
    }

    @Test
    public void buyNeedsEnoughCoinsThenUnlocksAndSaves() {
        screen.moveDerecha(null);
        screen.moveDerecha(null);
        screen.findViewById(R.id.botonComprar).performClick();
        // With 0 coins, the purchase is refused and both the skin and the coin count stay as they
        // were.
        assertEquals("No tienes suficiente monedas", ShadowToast.getTextOfLatestToast());
        assertFalse(AppConstants.userStats.getListaSkins().getSkin(2).isDesbloqueado());
        assertEquals("0", coins());

        // Subtracting -300 adds 300 coins. After buying, 50 remain, so skin 2 costs 250.
        AppConstants.userStats.restarMonedas(-300);
        screen.findViewById(R.id.botonComprar).performClick();
        assertEquals("50", coins());
        assertFalse(screen.findViewById(R.id.botonComprar).isClickable());
        // Reading the file back proves that the purchase was saved, not just changed in memory.
        assertTrue(new UserSharedPreference(screen).loadStatsFromFile(screen).getListaSkins().getSkin(2).isDesbloqueado());
    }

    @Test
    public void onlyAnUnlockedSkinCanBeChosenAndBecomesTheBird() {
        // Skin 0 is locked, so choosing it only shows a toast and starts no activity.
        screen.findViewById(R.id.botonElegir).performClick();
        assertEquals("No has desbloqueado aun esta skin", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        AppConstants.userStats.getListaSkins().getSkin(2).setDesbloqueado(true);
        screen.moveDerecha(null);
        screen.moveDerecha(null);
        screen.findViewById(R.id.botonElegir).performClick();
        assertTrue(screen.isFinishing());
        MenuTest.next(screen, GameActivity.class);
        // Choosing a skin loads its frames, so the second bird bitmap now comes from that skin's
        // second image.
        assertEquals(R.drawable.skin_trolino2, shadowOf(AppConstants.birds[1]).getCreatedFromResId());
    }

    @Test
    public void backSavesAndReturnsToTheMenu() {
        AppConstants.userStats.addMoneda();
        screen.onBackPressed();
        // Reloading from the file shows that going back saved the coin added in memory.
        assertEquals(1, new UserSharedPreference(screen).loadStatsFromFile(screen).getMonedas());
        assertTrue(screen.isFinishing());
        MenuTest.next(screen, MainActivity.class);
    }
}

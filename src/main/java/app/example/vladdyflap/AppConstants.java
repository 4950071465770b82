package app.example.vladdyflap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.vladdyflap.R;

import app.example.vladdyflap.SkinsRelated.SkinsList;
import app.example.vladdyflap.SkinsRelated.UserSharedPreference;
import app.example.vladdyflap.SkinsRelated.UserStats;

/**
 * What the screens share: the player's stats, the sounds and the chosen skin's frames, which start
 * as those of "timba", the skin that starts unlocked.
 */
public class AppConstants {

    public static UserStats userStats;
    public static SoundBank soundBank;
    public static int bird1ID = R.drawable.skin_timba1;
    public static int bird2ID = R.drawable.skin_timba2;
    public static int bird3ID = R.drawable.skin_timba3;
    public static Bitmap[] birds;
    static UserSharedPreference userPreference;

    public static void loadUserContent(Context context) {
        userPreference = new UserSharedPreference(context);
        userStats = userPreference.preferenceFileExist(context) ? userPreference.loadStatsFromFile(context) : null;
    }

    /**
     * On a first start nothing was read: the player begins with 0 coins, best score 0 and the
     * default skins, and that is saved at once.
     */
    public static void initializeUser(Context context) {
        if (userStats == null) {
            SkinsList skins = new SkinsList();
            skins.rellenaSkinListDefault();
            userStats = new UserStats(0, 0, skins);
            saveEstadoPartido(userStats);
        }
    }

    /**
     * Runs on every menu start and skin choice: the skin's frames are decoded again, while the
     * sounds are made once, on the application's context, so no players pile up.
     */
    public static void initialization(Context context) {
        if (soundBank == null) {
            soundBank = new SoundBank(context.getApplicationContext());
        }
        birds = new Bitmap[]{
                BitmapFactory.decodeResource(context.getResources(), bird1ID),
                BitmapFactory.decodeResource(context.getResources(), bird2ID),
                BitmapFactory.decodeResource(context.getResources(), bird3ID)};
    }

    public static void saveEstadoPartido(UserStats stats) {
        userPreference.saveUserStats(stats);
    }
}

/*
 * Stores a UserStats object as one JSON string under a single key in a private SharedPreferences
 * file, with Gson converting both ways. The constructor opens the file. loadStatsFromFile parses
 * the stored string, saveUserStats serializes and commits it, and preferenceFileExist reports
 * whether the key is present.
 */
package app.example.vladdyflap.SkinsRelated;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

public class UserSharedPreference {

    static String KEY_STATS = "stats_key";
    static String USER_FICHERO = "FICHERO_USUARIO";
    SharedPreferences preferences;
    Gson gson = new Gson();
    private UserStats stats;

    public UserSharedPreference(Context context)
    {
        preferences = context.getSharedPreferences(USER_FICHERO,Context.MODE_PRIVATE);
    }

    public UserStats loadStatsFromFile(Context context){
        try{
            Log.d("UserSharedPreference","I enter to the preference file");
            // A missing key gives null here, and Gson's fromJson returns null for null input, so
            // the caller receives null when nothing was saved.
            String str = preferences.getString(KEY_STATS,null);
            stats = gson.fromJson(str,UserStats.class);
        }catch(NullPointerException e){
            Log.d("UserSharedPreference","A null pointer exception ocurred while trying to open the file");
            e.printStackTrace();
        }
        // If parsing throws, the field keeps whatever an earlier load stored.
        return stats;
    }

    public boolean preferenceFileExist(Context context){
        return preferences.contains(KEY_STATS);
    }

    public void saveUserStats(UserStats stats){
        try{
            String stat = gson.toJson(stats);
            SharedPreferences.Editor editor = preferences.edit();
            try{
                editor.putString(KEY_STATS,stat);
                Log.d("UserSharedPreference","Editor put the string into the file");
                // commit writes synchronously and blocks the calling thread until the data is on
                // disk.
                editor.commit();
            }catch(NullPointerException e){

            }
        }catch (Exception e){

        }
    }

}

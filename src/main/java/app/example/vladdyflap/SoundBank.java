/*
 * Holds five MediaPlayer sound effects built from raw resources with one Context in the
 * constructor. Each play method starts its player only when it is not null, because
 * MediaPlayer.create returns null when it cannot create a player.
 */
package app.example.vladdyflap;

import android.content.Context;
import android.media.MediaPlayer;

import com.example.vladdyflap.R;

public class SoundBank {

    /**
     * Each player is made once and reused, so every play call restarts or resumes the same
     * instance instead of creating a new one.
     */
    MediaPlayer wing, coin, hit,menu,flecha;
    Context context;

    public SoundBank(Context context){
        this.context = context;
        this.wing = MediaPlayer.create(context, R.raw.swosh_song);
        this.coin = MediaPlayer.create(context, R.raw.coin_sound);
        this.hit = MediaPlayer.create(context, R.raw.hit_song);
        this.menu = MediaPlayer.create(context, R.raw.musica_menu_inicio);
        this.flecha = MediaPlayer.create(context, R.raw.bambu_1);
    }

    public void playWing(){
        if(wing != null){
            wing.start();
        }
    }
    public void playCoin(){
        if(coin != null){

            coin.start();
        }
    }

    public void playHit(){
        if(hit != null){

            hit.start();
        }
    }
    public void playMenu(){
        if(menu != null){

            menu.start();
        }
    }
    public void playFlecha(){
        if(flecha != null){

            flecha.start();
        }
    }


}

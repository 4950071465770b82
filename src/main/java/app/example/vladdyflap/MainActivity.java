package app.example.vladdyflap;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.vladdyflap.R;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";
    /**
     * Shared by both buttons as press feedback, fading from full opacity to 80%.
     */
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    MediaPlayer musica;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //inicializamos la musica
        musica = MediaPlayer.create(MainActivity.this, R.raw.musica_menu_inicio);
        // The menu music is paused on every way out of this screen: start, skin select, back and
        // onStop; it plays again on Volver and on return, and is released at destroy.
        musica.start();

        //Cargamos las estadisticas del jugador
        AppConstants.loadUserContent(this);
        AppConstants.initializeUser(this);
        AppConstants.initialization(this);
    }

    public void startGame(View view) {
        musica.pause();
        view.startAnimation(buttonClick);
        Log.d(TAG, " We press the start game button");

        startActivity(new Intent(MainActivity.this, GameActivity.class));
        // Finishing removes the menu from the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    public void selectSkin(View view) {
        musica.pause();
        view.startAnimation(buttonClick);
        Log.d(TAG, " We press the select skin game button");

        startActivity(new Intent(MainActivity.this, SkinSelectActivity.class));
        finish();
    }


    @Override
    protected void onStop() {
        super.onStop();
        musica.pause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        musica.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        musica.release();
    }

    /**
     * super is never called, so back never closes the menu by default; it only pauses the music and
     * shows the dialog.
     */
    @Override
    public void onBackPressed() {
        musica.pause();

        // the dialog needs the activity context to get a window token and theme
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Salir");
        builder.setMessage("Estás seguro que quieres salir?");

        builder.setPositiveButton("Salir", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        builder.setNegativeButton("Volver", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                musica.start();
            }
        });

        builder.create().show();

    }

}

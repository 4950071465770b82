/*
 * Shows the game view as the whole screen and ties its frame loop to the activity's lifecycle.
 * Resume starts the loop and pause stops it, so no frames run while the screen is hidden.
 */
package app.example.vladdyflap;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class GameActivity extends AppCompatActivity {

    GameView gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameView = new GameView(this);
        setContentView(gameView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        gameView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        gameView.pause();
    }

    @Override
    public void onBackPressed() {
        // As on the skin screen: stats are saved, then the main menu is started again.
        AppConstants.saveEstadoPartido(AppConstants.userStats);
        startActivity(new Intent(GameActivity.this, MainActivity.class));
        // Finishing takes the game off the back stack, so the new menu is not left on top of it.
        finish();
    }
}

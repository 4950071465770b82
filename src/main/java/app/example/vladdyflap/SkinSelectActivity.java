/*
 * Lets the player browse skins, buy them with coins and start a game with an unlocked skin.
 * onCreate shows the coin total, fills the image and price lists from the first three skins in the
 * user's skin list, and hands those lists to the adapter. posActual is the selected index; it is
 * shared by the arrow buttons, the buy-button check, elegirSkin, buySkin and cargarSkinID, so all
 * of them act on the same skin. Changes to coins and unlock state are saved through AppConstants
 * after a purchase and again on back. An ad banner is also loaded.
 */
package app.example.vladdyflap;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.vladdyflap.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class SkinSelectActivity extends AppCompatActivity {

    private static final String TAG = "SkinSelectActivity";
    private AdView mAdView;
    private ArrayList<String> nPrecios = new ArrayList<>();
    private ArrayList<Integer> mImageIds = new ArrayList<>();

    RecyclerView recyclerView;
    /**
     * Index of the selected skin, used both as the list scroll target and as the index into the
     * user's skin list.
     */
    int posActual;
    /**
     * Starts at 0 as an int field, is used as the read index in addSkinsToList, and afterwards
     * holds the number of items added (3).
     */
    int recyclerPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_select);

        TextView coinText = findViewById(R.id.coinView);
        coinText.setText(String.valueOf(AppConstants.userStats.getMonedas()));

        addSkinsToList();
        posActual = 0;
        initRecyclerView();
        // Runs after posActual is set to 0 so the buy button matches the first skin shown.
        noPermitirComprar();

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    private void addSkinsToList() {
        Log.d(TAG, "adding elements to the image list andr price list");
        // Reads exactly three skins, indices 0, 1 and 2, adding frame 0 as the picture and the
        // price as text at the same index in both lists.
        for(int i = 0; i < 3; i++) {
            mImageIds.add(AppConstants.userStats.getListaSkins().getSkin(recyclerPos).getImageSkinForSelector(0));
            nPrecios.add(String.valueOf(AppConstants.userStats.getListaSkins().getSkin(recyclerPos).getPrecio()));
            recyclerPos++;
        }
    }

    private void initRecyclerView(){
        Log.d(TAG, "initREcyclerView: init recyclerview");

        // A horizontal list, so the arrow buttons scroll it sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);

        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this,nPrecios,mImageIds);
        recyclerView.setAdapter(adapter);


    }
    public void moveIzquierda(View view){
        // Stops at the first skin; a tap at index 0 does nothing, with no sound.
        if(posActual>0) {
            Log.d(TAG, "Actual position of the list:" + posActual + "recycler position: " + recyclerPos);
            posActual--;
            recyclerView.smoothScrollToPosition(posActual);
            noPermitirComprar();
            AppConstants.soundBank.playFlecha();
        }
    }
    public void moveDerecha(View view){
        // The last valid index is recyclerPos - 1. With 3 skins, posActual can go up to 2, and a
        // tap at 2 does nothing.
        if(posActual<recyclerPos-1) {
            Log.d(TAG, "Actual position of the list:" + posActual + "recycler position: " + recyclerPos);
            posActual++;
            recyclerView.smoothScrollToPosition(posActual);
            noPermitirComprar();
            AppConstants.soundBank.playFlecha();
        }
    }

    /**
     * Turns off clicks on the buy button for an unlocked skin and turns them on for a locked one,
     * so it must run after every change of posActual or purchase.
     */
    public void noPermitirComprar(){
        Button buyButton = findViewById(R.id.botonComprar);
        if(AppConstants.userStats.getListaSkins().getSkin(posActual).isDesbloqueado()){
            buyButton.setClickable(false);
        }else{
            buyButton.setClickable(true);
        }
    }
    public void elegirSkin(View view){
        // Only unlocked skins can start a game; locked ones only show a Toast.
        if(AppConstants.userStats.getListaSkins().getSkin(posActual).isDesbloqueado()) {
            Log.d(TAG, "la skin esta con precio:" + AppConstants.userStats.getListaSkins().getSkin(posActual).getPrecio());
            // The three frame ids are copied into AppConstants before AppConstants.initialization
            // and the start of GameActivity.
            cargarSkinID(posActual);
            AppConstants.initialization(this);
            startActivity(new Intent(SkinSelectActivity.this, GameActivity.class));
            finish();
        }else{
            Toast.makeText(this,"No has desbloqueado aun esta skin", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies frames 0, 1 and 2 of the skin at position into the three bird image ids in
     * AppConstants.
     */
    public void cargarSkinID(int position){
        AppConstants.bird1ID = AppConstants.userStats.getListaSkins().getSkin(position).getImageSkinForSelector(0);
        AppConstants.bird2ID = AppConstants.userStats.getListaSkins().getSkin(position).getImageSkinForSelector(1);
        AppConstants.bird3ID = AppConstants.userStats.getListaSkins().getSkin(position).getImageSkinForSelector(2);
    }


    public void buySkin(View view){
        // The check uses >=, so exact change buys. For example, 50 coins and a price of 50 makes
        // the purchase and leaves 0.
        if(AppConstants.userStats.getMonedas()>=AppConstants.userStats.getListaSkins().getSkin(posActual).getPrecio()) {

            //cargamos esa skin seleccionada
            cargarSkinID(posActual);

            //restamos las monedas necesarias
            AppConstants.userStats.restarMonedas(AppConstants.userStats.getListaSkins().getSkin(posActual).getPrecio());
            //desbloqueamos la skin
            AppConstants.userStats.getListaSkins().getSkin(posActual).setDesbloqueado(true);
            //guardamos nuestras estadisticas
            AppConstants.saveEstadoPartido(AppConstants.userStats);

            Log.d(TAG, "El precio de la skin es:" + AppConstants.userStats.getListaSkins().getSkin(posActual).getPrecio() + "Tus monedas son:" + AppConstants.userStats.getMonedas());
            TextView coinText = findViewById(R.id.coinView);
            // Refreshes the coin label, since it was set only once in onCreate.
            coinText.setText(String.valueOf(AppConstants.userStats.getMonedas()));

            //no permitir que se vuelva a comprar la misma skin
            noPermitirComprar();
            Toast.makeText(this,"Se ha comprado con exito", Toast.LENGTH_SHORT).show();
        }else{
            Log.d(TAG, "El precio de la skin es:" + AppConstants.userStats.getListaSkins().getSkin(posActual).getPrecio() + "Tus monedas son:" + AppConstants.userStats.getMonedas());
            Toast.makeText(this,"No tienes suficiente monedas", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Saves the stats and opens a fresh MainActivity; MainActivity finished itself when it
        // opened this screen.
        AppConstants.saveEstadoPartido(AppConstants.userStats);
        startActivity(new Intent(SkinSelectActivity.this, MainActivity.class));
        finish();
    }
}

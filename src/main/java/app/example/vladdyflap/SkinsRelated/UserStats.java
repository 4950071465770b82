/*
 * Holds the player's coin balance, best score and skin list; UserSharedPreference saves this whole
 * object as JSON.
 */
package app.example.vladdyflap.SkinsRelated;

public class UserStats {
    private int monedas;
    private int bestScore;
    private SkinsList listaSkins;

    public UserStats(int monedas, int bestScore, SkinsList listaSkins){
        this.monedas = monedas;
        this.bestScore = bestScore;
        this.listaSkins = listaSkins;
    }

    public int getMonedas() {
        return monedas;
    }

    /**
     * The balance is not checked here, so callers compare getMonedas with the price first; for
     * example, 300 minus 500 would leave -200.
     */
    public void restarMonedas(int cantidad){
        monedas -= cantidad;
    }

    public void addMoneda(){
        monedas = monedas + 1;
    }

    public int getBestScore() {
        return bestScore;
    }

    public void setBestScore(int bestScore) {
        this.bestScore = bestScore;
    }

    public SkinsList getListaSkins(){
        return listaSkins;
    }
}

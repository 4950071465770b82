/*
 * Holds one skin: its price, whether it is unlocked, and an array of drawable resource ids that
 * the selector reads by position.
 */
package app.example.vladdyflap.SkinsRelated;

public class Skin {
    private String skinName;
    private int precio;
    private boolean desbloqueado;
    private int[] imageId;

    public Skin(String skinName, int precio, boolean desbloqueado, int[] imageId){
        this.skinName = skinName;
        this.precio = precio;
        this.desbloqueado = desbloqueado;
        this.imageId = imageId;
    }

    public int getPrecio(){
        return precio;
    }

    public boolean isDesbloqueado() {
        return desbloqueado;
    }

    public void setDesbloqueado(boolean desbloqueado) {
        this.desbloqueado = desbloqueado;
    }

    public int[] getImagenSkin(){
        return imageId;
    }

    /**
     * An index outside the array throws ArrayIndexOutOfBoundsException; the default skins carry
     * three ids, so 0 to 2 are valid.
     */
    public int getImageSkinForSelector(int index){
        return imageId[index];
    }
}

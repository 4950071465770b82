/*
 * Keeps an ordered list of skins, filled with three defaults, that callers read back by position.
 */
package app.example.vladdyflap.SkinsRelated;

import com.example.vladdyflap.R;

import java.util.ArrayList;

public class SkinsList {
    private ArrayList<Skin> listaSkins;

    public SkinsList(){
        listaSkins = new ArrayList<>();
    }

    /**
     * Only index 1 starts unlocked and free; index 0 costs 500 and index 2 costs 250, both locked.
     * The entries are appended, so these positions hold only if the list starts empty.
     */
    public void rellenaSkinListDefault(){
        Skin skinMc = new Skin("mikecrack",500,false, new int[]{R.drawable.mikecrack1, R.drawable.mikecrack2,R.drawable.mikecrack3});
        Skin skinTi = new Skin("timba",0,true, new int[]{R.drawable.skin_timba1,R.drawable.skin_timba2,R.drawable.skin_timba3});
        Skin skinTro = new Skin("trolino",250,false, new int[]{R.drawable.skin_trolino1,R.drawable.skin_trolino2,R.drawable.skin_trolino3});
        listaSkins.add(skinMc);
        listaSkins.add(skinTi);
        listaSkins.add(skinTro);
    }

    public Skin getSkin(int index){
        return listaSkins.get(index);
    }
}

/*
 * Shows skins in a RecyclerView, one row per image with its price text. The caller passes both
 * lists and a Context to the constructor, and RecyclerView then calls onCreateViewHolder to
 * inflate rows, onBindViewHolder to fill them by position, and getItemCount to know how many rows
 * exist. Tapping an image shows that row's price in a Toast. The getters and setters expose the
 * stored list references and context directly.
 */
package app.example.vladdyflap;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.vladdyflap.R;

import java.util.ArrayList;

/**
 * Shows one price and one image per item. nPrecios and mImageIds are parallel lists: index i in
 * both belongs to the same skin.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private static final String TAG = "RecyclerViewAdapter";
    private ArrayList<String> nPrecios = new ArrayList<>();
    private ArrayList<Integer> mImageIds = new ArrayList<>();
    private Context mContext;

    /**
     * Stores the caller's list objects, not copies, so later changes the caller makes to those
     * lists show up on the next bind.
     */
    public RecyclerViewAdapter(Context mContext, ArrayList<String> nPrecios, ArrayList<Integer> mImageIds){
        this.nPrecios = nPrecios;
        this.mImageIds = mImageIds;
        this.mContext = mContext;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Log.d(TAG, "onCreateViewHolder: called");
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Log.d(TAG, "onBindViewHolder: called");

        // The item count comes from mImageIds, so nPrecios must be at least as long or this get
        // throws.
        holder.precio.setText(nPrecios.get(position));
        // The Integer from mImageIds is loaded by Glide as a resource id, and the image is drawn
        // into this row's ImageView.
        Glide.with(mContext)
                .load(mImageIds.get(position))
                .into(holder.skinImage);

        // The listener uses the position from this bind, so the Toast shows the price of the row
        // that was bound last into this holder.
        holder.skinImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: clicked on an image" + nPrecios.get(position));
                Toast.makeText(mContext, nPrecios.get(position),Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mImageIds.size();
    }

    /**
     * Looks up the image and price views once per inflated row, so binds reuse them instead of
     * searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView skinImage;
        TextView precio;
        TextView nombre;
        public ViewHolder(View itemView) {
            super(itemView);
            skinImage = itemView.findViewById(R.id.skinIdSelect);
            precio = itemView.findViewById(R.id.precioID);
        }
    }

    public ArrayList<String> getnPrecios() {
        return nPrecios;
    }

    /**
     * Swaps the stored reference only; rows already on screen keep their old text until they are
     * bound again.
     */
    public void setnPrecios(ArrayList<String> nPrecios) {
        this.nPrecios = nPrecios;
    }

    public ArrayList<Integer> getmImageIds() {
        return mImageIds;
    }

    public void setmImageIds(ArrayList<Integer> mImageIds) {
        this.mImageIds = mImageIds;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }
}

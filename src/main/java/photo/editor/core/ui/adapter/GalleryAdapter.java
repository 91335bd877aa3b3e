package photo.editor.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import common.app.kit.ui.adapter.gallery.ItemClickCallback;
import dslr.camera.prorate.R;

import java.util.ArrayList;

/**
 * Grid of saved photos, one thumbnail per file path; a tap reports the item's position.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.PhotoHolder> {
    private final Context context;
    private final ArrayList<String> photoPaths;
    /**
     * Null until setOnItemClickListener runs; holders read this field on each tap rather than
     * keeping their own copy.
     */
    private ItemClickCallback itemClickCallback;

    public GalleryAdapter(Context context, ArrayList<String> photoPaths) {
        this.context = context;
        this.photoPaths = photoPaths;
    }

    public void setOnItemClickListener(ItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(this.context).inflate(R.layout.item_album_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        // The list is held by reference, so changes to photoPaths appear only after the owner
        // calls one of the adapter's notify methods.
        ImageLoader.getInstance().displayImage("file://" + this.photoPaths.get(position), holder.imgThumb);
    }

    @Override
    public int getItemCount() {
        return this.photoPaths.size();
    }

    public class PhotoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView imgThumb;

        PhotoHolder(View itemView) {
            super(itemView);
            this.imgThumb = (ImageView) itemView.findViewById(R.id.imgThumb);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickCallback != null) {
                itemClickCallback.onItemClick(v, getAdapterPosition());
            }
        }
    }
}

/*
 * Shows sticker images in a RecyclerView grid with Glide, each loaded from its StickerItem's path
 * under the app's assets. setItems swaps in another list and makes the RecyclerView rebind every
 * row, so one adapter serves several categories. Taps go to the OnItemClickListener with the
 * adapter position. They are dropped without a listener or while the holder has no position.
 */
package photo.editor.core.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import dslr.camera.prorate.R;
import photo.editor.common.data.model.StickerItem;

/**
 * The sticker dialog's grid; setItems switches it to another category's list.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private ArrayList<StickerItem> items;
    private OnItemClickListener listener;

    public StickerAdapter(Context context, ArrayList<StickerItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The list is kept by reference. notifyDataSetChanged makes the RecyclerView query
     * getItemCount again and rebind rows; without it the old rows stay on screen.
     */
    public void setItems(ArrayList<StickerItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(Uri.parse("file:///android_asset/" + items.get(position).path)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgSticker);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}

/*
 * Shows texture thumbnails in a RecyclerView. Each row's root ImageView gets a bitmap decoded from
 * the asset path at its position. Taps go to the adapter's own OnItemClickListener with the row's
 * adapter position. The listener is read when a tap happens, so it may be set at any time; without
 * one, taps are ignored.
 */
package lib.app.ui.adapter.text;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dslr.camera.prorate.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Texture thumbnails of the text screen, one per asset path such as "textures/name".
 */
public class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.Holder> {

    /**
     * Receives the tapped row view and its adapter position, which indexes the textures list given
     * to the constructor.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final ArrayList<String> textures;
    private OnItemClickListener listener;

    public PatternAdapter(Context context, ArrayList<String> textures) {
        this.context = context;
        this.textures = textures;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_text_texture, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Try-with-resources closes the stream once decoding ends. If the asset cannot be opened,
        // the image is cleared so a recycled row does not keep the previous texture.
        try (InputStream in = context.getAssets().open(textures.get(position))) {
            ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            ((ImageView) holder.itemView).setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return textures.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Holder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}

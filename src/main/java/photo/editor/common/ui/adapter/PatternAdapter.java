/*
 * Shows thumbnails in a RecyclerView with Glide, one per string in paths. A string that starts
 * with "file:" is loaded as that URI; any other is taken as a path under the app's assets. Taps go
 * to the OnItemClickListener with the holder's adapter position. They are dropped when no listener
 * is set or the holder has no position.
 */
package photo.editor.common.ui.adapter;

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

/**
 * Thumbnails in a row: the photo itself (a file URI) or an asset path. The background patterns,
 * and through its subclasses the effect, outline and brush lists.
 */
public class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final ArrayList<String> paths;
    private OnItemClickListener listener;

    public PatternAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_effect_thumb, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String path = paths.get(position);
        Glide.with(context).load(Uri.parse(path.startsWith("file:") ? path : "file:///android_asset/" + path)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgThumb);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION is returned while the holder is being removed or awaits layout. Checking
            // it keeps a stale tap from reaching the listener with an index outside paths.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}

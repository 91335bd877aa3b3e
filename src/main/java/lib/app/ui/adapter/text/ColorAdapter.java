/*
 * Each swatch row is bound by parsing its string into the row's background colour. Taps are caught
 * by the holder, which reports its current adapter position to the single listener. Holders are
 * created once and rebound, so the click wiring lives in the holder rather than in binding.
 */
package lib.app.ui.adapter.text;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dslr.camera.prorate.R;

import java.util.ArrayList;

/**
 * Colour swatches of the text screen, one per "#RRGGBB" string.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {

    public interface OnColorClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final ArrayList<String> colors;
    /**
     * Null until setItemClickListener runs, and taps on swatches do nothing while it is null.
     */
    private OnColorClickListener listener;

    public ColorAdapter(Context context, ArrayList<String> colors) {
        this.context = context;
        this.colors = colors;
    }

    public void setItemClickListener(OnColorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_text_color, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The string must be a form Color.parseColor accepts, such as "#FF8800". Any other string
        // makes binding throw IllegalArgumentException.
        holder.itemView.setBackgroundColor(Color.parseColor(colors.get(position)));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    /**
     * Inner rather than static, so each holder reaches the adapter's listener field as it is at
     * tap time.
     */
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

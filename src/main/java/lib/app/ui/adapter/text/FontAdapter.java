/*
 * Lists font samples in a RecyclerView. Each row is the inflated item view, cast to a TextView,
 * and gets its typeface from the asset path at its position. A tap is passed to the listener from
 * setItemClickListener with the row's adapter position; with no listener, taps do nothing.
 */
package lib.app.ui.adapter.text;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import core.app.lib.view.text.font.OnFontClickListener;
import dslr.camera.prorate.R;

import java.util.ArrayList;

/**
 * Font samples of the text screen, one per font file path under assets.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.Holder> {
    private final Context context;
    private final ArrayList<String> fonts;
    /**
     * Read by the holder at tap time, so a listener set after rows were bound still receives their
     * taps.
     */
    private OnFontClickListener listener;

    public FontAdapter(Context context, ArrayList<String> fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    public void setItemClickListener(OnFontClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_text_font, parent, false));
    }

    /**
     * A new Typeface is created from the assets on every bind, so a row scrolled back into view
     * reloads its font file. The item layout's root must be a TextView, or the cast throws.
     */
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setTypeface(Typeface.createFromAsset(context.getAssets(), fonts.get(position)));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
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

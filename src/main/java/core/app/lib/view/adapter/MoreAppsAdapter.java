/*
 * Turns a list of AppItem into RecyclerView rows that each show one icon. Binding hands the row's
 * image address to the shared ImageLoader singleton and attaches a click handler. That handler
 * reads the listener field only when tapped, so a listener set after the rows are bound still
 * receives the taps.
 */
package core.app.lib.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import core.app.lib.model.AppItem;
import dslr.camera.prorate.R;

import java.util.List;

/**
 * The other-apps list: one row per item showing the app's icon, loaded from its IMG_URL by the
 * image loader MyApplication configures. A tap on a row reports the row's position.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<AppItem> items;
    /**
     * Null until a setter runs, and taps on rows are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public MoreAppsAdapter(Context context, List<AppItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The saved screen's name for setOnItemClickListener.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        // Both setters write the same field, so whichever runs last decides who hears the taps.
        setOnItemClickListener(listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ImageLoader.getInstance().displayImage(items.get(position).getImgUrl(), holder.appIcon);
        // A new click handler replaces the old one each time a recycled row is bound to another
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position is read at tap time rather than captured at bind time, so
                    // inserts and removals since binding are reflected. During a removal it can be
                    // RecyclerView.NO_POSITION (-1).
                    onItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the count follows later changes to it once the adapter
        // is notified.
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView appIcon;

        ViewHolder(View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.imgMoreApp);
        }
    }
}

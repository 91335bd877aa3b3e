/*
 * Gives each RecyclerView item half the spacing on the left and right, the full spacing on top,
 * and nothing at the bottom.
 */
package dslr.camera.prorate.CommonDataUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Halving truncates, so a spacing of 15 gives 7 on each side; set replaces whatever the
        // super call wrote.
        rect.set(this.spacing / 2, this.spacing, this.spacing / 2, 0);
    }
}

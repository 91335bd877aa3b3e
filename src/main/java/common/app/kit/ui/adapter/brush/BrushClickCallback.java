package common.app.kit.ui.adapter.brush;

import android.view.View;

/**
 * Told which brush thumbnail was tapped.
 */
public interface BrushClickCallback {
    void onBrushClick(View view, int position);
}

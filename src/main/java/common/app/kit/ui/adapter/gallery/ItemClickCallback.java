package common.app.kit.ui.adapter.gallery;

import android.view.View;

/**
 * Receives taps on the gallery grid's items.
 */
public interface ItemClickCallback {
    void onItemClick(View v, int position);
}

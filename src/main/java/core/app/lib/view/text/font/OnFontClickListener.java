package core.app.lib.view.text.font;

import android.view.View;

/**
 * Told which font of the font list was tapped.
 */
public interface OnFontClickListener {
    void onItemClick(View view, int position);
}

package core.app.lib.view.text.shadow;

import android.view.View;

/**
 * Told which colour of the shadow colour list was tapped.
 */
public interface OnShadowColorClickListener {
    void onItemClick(View view, int position);
}

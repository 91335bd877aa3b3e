/*
 * Click handler that clears the activity's sticker selection. It does not use the clicked view.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final DslrEffcetActivity activity;

    ToggleClickListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.clearStickerSelection();
    }
}

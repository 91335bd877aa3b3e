/*
 * Click handler that acts only for the text button. It clears the sticker selection, calls
 * hideAllViews with no view to keep, and starts TextActivity for a result with request code 444.
 * Clicks on any other view are ignored.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.content.Intent;
import android.view.View;

class TextClickListener implements View.OnClickListener {

    final DslrEffcetActivity activity;

    TextClickListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == this.activity.textButton) {
            this.activity.clearStickerSelection();
            this.activity.hideAllViews(null);
            Intent intent = new Intent(this.activity.asActivity(), TextActivity.class);
            this.activity.startActivityForResult(intent, 444);
        }
    }
}

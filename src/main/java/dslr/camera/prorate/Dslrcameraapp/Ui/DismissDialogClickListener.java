/*
 * Closes the activity's sticker dialog on click, so that dialog must already have been created
 * when this listener fires.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final DslrEffcetActivity activity;

    DismissDialogClickListener(DslrEffcetActivity dslrEffcetActivity) {
        this.activity = dslrEffcetActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.stickerDialog.dismiss();
    }
}

/*
 * Finishes the edit-text activity whenever its dialog is dismissed, so closing the dialog also
 * closes the screen.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.content.DialogInterface;

class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    final EditTextDialogActivity activity;

    FinishOnDismissListener(EditTextDialogActivity activity) {
        this.activity = activity;
    }

    public void onDismiss(DialogInterface dialog) {
        this.activity.finish();
    }
}

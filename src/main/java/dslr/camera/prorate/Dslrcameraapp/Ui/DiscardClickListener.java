package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.content.DialogInterface;

/**
 * The save-changes dialog's negative button: closes the editor without saving.
 */
class DiscardClickListener implements DialogInterface.OnClickListener {
    final DslrEffcetActivity activity;

    DiscardClickListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        this.activity.finish();
    }
}

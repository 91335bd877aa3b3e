/*
 * Dialog button handler that dismisses the dialog when one is passed, then starts the activity's
 * SaveImageTask with both flags true on canvasFrame. Any exception is reported through
 * ErrorLogger.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.content.DialogInterface;

import dslr.camera.prorate.CommonDataUtils.ErrorLogger;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    final DslrEffcetActivity activity;

    ConfirmClickListener(DslrEffcetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            this.activity.new SaveImageTask(true, true).execute(this.activity.canvasFrame);
        } catch (Exception e) {
            ErrorLogger.reportError(e);
        }
    }
}

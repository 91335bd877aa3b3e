/*
 * Dialog button handler that dismisses the dialog when one is given. Any exception thrown by the
 * dismiss is reported as a warning instead of escaping the click callback.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.content.DialogInterface;

import dslr.camera.prorate.CommonDataUtils.ErrorLogger;

class DismissSafeListener implements DialogInterface.OnClickListener {
    final EditTextDialogActivity activity;

    DismissSafeListener(EditTextDialogActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                ErrorLogger.reportWarning(e);
            }
        }
    }
}

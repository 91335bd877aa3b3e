/*
 * Dialog button handler that dismisses the dialog and returns the EditText's contents to the
 * caller as the activity result, with RESULT_OK.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import dslr.camera.prorate.CommonDataUtils.ErrorLogger;

class SaveTextListener implements DialogInterface.OnClickListener {
    final EditTextDialogActivity editActivity;
    final EditText editText;

    SaveTextListener(EditTextDialogActivity editActivity, EditText editText) {
        this.editActivity = editActivity;
        this.editText = editText;
    }

    /**
     * Callers read the text under the exact key "edttext_path".
     */
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            // If dismissing or reading the text throws, the exception is reported as a warning and
            // setResult is never reached, so the result stays unset.
            String text = this.editText.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("edttext_path", text);
            this.editActivity.setResult(Activity.RESULT_OK, intent);
        } catch (Exception e) {
            ErrorLogger.reportWarning(e);
        }
    }
}

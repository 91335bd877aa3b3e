/*
 * Handler for the "no" button of the delete confirmation. It only dismisses that confirmation
 * dialog and leaves the outer dialog held by DeleteDialogClickListener open.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Dialog;
import android.view.View;

class CancelButtonClickListener implements View.OnClickListener {

    final DeleteDialogClickListener outer;
    final Dialog dialog;

    CancelButtonClickListener(DeleteDialogClickListener outer, Dialog alertDialog) {
        this.outer = outer;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

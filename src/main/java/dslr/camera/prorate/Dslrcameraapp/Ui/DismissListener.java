/*
 * Dialog button handler that only dismisses the dialog. It does not use the stored dashboard
 * reference.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final Dashboard dashboard;

    DismissListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

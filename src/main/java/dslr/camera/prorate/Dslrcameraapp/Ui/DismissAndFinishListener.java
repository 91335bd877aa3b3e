/*
 * Dialog button handler that dismisses the dialog first and then finishes the dashboard, closing
 * that screen.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.content.DialogInterface;

class DismissAndFinishListener implements DialogInterface.OnClickListener {
    final Dashboard dashboard;

    DismissAndFinishListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.dashboard.finish();
    }
}

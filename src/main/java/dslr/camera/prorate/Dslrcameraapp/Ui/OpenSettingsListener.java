/*
 * Dialog button handler that closes the dialog and then calls Dashboard.openAppSettings with the
 * dashboard's activity.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.content.DialogInterface;

class OpenSettingsListener implements DialogInterface.OnClickListener {
    final Dashboard dashboard;

    OpenSettingsListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Dashboard.openAppSettings(this.dashboard.activity);
    }
}

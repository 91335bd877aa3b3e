/*
 * Dialog button handler that closes the dialog and then requests the CAMERA permission from the
 * dashboard's activity. It uses request code 100, which comes back in the permission result
 * callback.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.Manifest;
import android.content.DialogInterface;

class CameraPermissionListener implements DialogInterface.OnClickListener {
    final Dashboard dashboard;

    CameraPermissionListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        androidx.core.app.ActivityCompat.requestPermissions(this.dashboard.activity, new String[]{Manifest.permission.CAMERA}, 100);
    }
}

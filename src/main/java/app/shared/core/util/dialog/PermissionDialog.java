package app.shared.core.util.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import dslr.camera.prorate.Dslrcameraapp.Ui.Dashboard;
import dslr.camera.prorate.R;

/**
 * Shown when the storage permission can no longer be requested: explains why the app needs it
 * and offers the app's settings page, where it can be granted.
 */
public class PermissionDialog {

    public void show(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.permission_title)
                .setMessage(R.string.permission_storage_msg)
                .setPositiveButton(R.string.permission_settings, (dialog, which) -> Dashboard.openAppSettings(activity))
                .setNegativeButton(R.string.btn_cancel, null)
                .show();
    }
}

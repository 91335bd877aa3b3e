/*
 * Base activity that asks for the external storage permissions and reports whether they are held.
 * requestStoragePermission chooses what to request from the platform's rationale flags and a
 * stored first-time preference. When neither applies, it shows a PermissionDialog instead.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.shared.core.util.dialog.PermissionDialog;
import dslr.camera.prorate.CommonDataUtils.GalleryImages;

public class PermissionActivity extends AppCompatActivity {
    public PermissionDialog permissionDialog = new PermissionDialog();
    public Handler handler = new Handler();

    /**
     * Returns this activity typed as FragmentActivity. Every permission and preference call below
     * passes it.
     */
    public FragmentActivity asActivity() {
        return this;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void requestStoragePermission(int requestCode) {
        // Read before any branch and defaulting to true, so it stays true until the combined
        // request below stores false.
        boolean firstTime = GalleryImages.getBooleanPref(asActivity(), "firstTimePermission", Boolean.valueOf(true));
        // The rationale flag is false both before the first request and after the user chooses not
        // to be asked again, so the stored flag tells those cases apart. When a rationale is due,
        // only that one permission is requested again, write checked before read.
        if (ActivityCompat.shouldShowRequestPermissionRationale(asActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(asActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(asActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(asActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        } else if (firstTime) {
            // Only the very first request asks for both permissions at once
            GalleryImages.setBooleanPref(asActivity(), "firstTimePermission", Boolean.valueOf(false));
            ActivityCompat.requestPermissions(asActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        } else {
            // Reached once the first request is past and no rationale is due, for example after
            // the user chose not to be asked again. In that case the dialog is shown instead of a
            // system request.
            permissionDialog.show(asActivity());
        }
    }

    public boolean hasStoragePermission() {
        // Below API 23 this returns true without any check. Otherwise both storage permissions
        // must be granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(asActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(asActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}

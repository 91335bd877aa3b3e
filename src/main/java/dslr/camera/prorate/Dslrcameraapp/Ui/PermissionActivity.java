package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.annotation.TargetApi;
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

    public FragmentActivity asActivity() {
        return this;
    }

    /**
     * The branches are checked in order: write, read, the first-time combined request, then the
     * dialog.
     */
    @TargetApi(16)
    public void requestStoragePermission(int requestCode) {
        // The preference defaults to true, so the combined request can happen only while it is
        // unset.
        boolean firstTime = GalleryImages.getBooleanPref(asActivity(), "firstTimePermission", Boolean.valueOf(true));
        if (ActivityCompat.shouldShowRequestPermissionRationale(asActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            ActivityCompat.requestPermissions(asActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(asActivity(), "android.permission.READ_EXTERNAL_STORAGE")) {
            ActivityCompat.requestPermissions(asActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, requestCode);
        } else if (firstTime) {
            // Only the very first request asks for both permissions at once
            GalleryImages.setBooleanPref(asActivity(), "firstTimePermission", Boolean.valueOf(false));
            ActivityCompat.requestPermissions(asActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, requestCode);
        } else {
            // Once firstTimePermission has been stored as false, calls that reach this branch show
            // the dialog instead.
            permissionDialog.show(asActivity());
        }
    }

    public boolean hasStoragePermission() {
        // Below API 23 this returns true without any check. Otherwise both storage permissions
        // must pass the == 0 test.
        return Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(asActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(asActivity(), "android.permission.READ_EXTERNAL_STORAGE") == 0;
    }
}

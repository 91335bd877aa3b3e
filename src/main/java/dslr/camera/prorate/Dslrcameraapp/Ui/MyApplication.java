package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import b.c.a.b.e_2;
import b.c.a.b.g_2;

import dslr.camera.prorate.CommonDataUtils.ErrorLogger;
import dslr.camera.prorate.CommonDataUtils.GalleryImages;

import java.io.File;

/**
 * Stores a user-agent string and configures the image loader when the process starts.
 */
public class MyApplication extends Application {
    public Bitmap bitmap = null;

    public void initImageLoader() {
        // Any failure during configuration is only reported as a warning, so startup continues.
        try {
            File cacheDir = b.c.a.c.h.a(getApplicationContext(), true);
            System.out.println("DevincacheDir:" + cacheDir.getAbsolutePath());
            b.c.a.b.d_2.a_2 optionsBuilder = new b.c.a.b.d_2.a_2();
            optionsBuilder.a(true);
            optionsBuilder.c(true);
            optionsBuilder.b(true);
            optionsBuilder.a(Bitmap.Config.ARGB_8888);
            optionsBuilder.a(b.c.a.b.a.d_2.EXACTLY);
            b.c.a.b.d_2 options = optionsBuilder.a();
            g_2.a_2 configBuilder = new g_2.a_2(getApplicationContext());
            configBuilder.a(3);
            configBuilder.b();
            configBuilder.a(new b.c.a.a.b.a.c_2());
            configBuilder.a(new b.c.a.a.a.a.b_2(cacheDir));
            configBuilder.a(options);
            g_2 config = configBuilder.a();
            e_2.b().a(config);
        } catch (Exception e) {
            ErrorLogger.reportWarning(e);
        }
    }

    public void scanMediaFile(File file) {
        try {
            // Both scan methods ask the media scanner to index a single file. They differ only in
            // which completion listener receives the result.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new ScanCompletedListener(this));
        } catch (Exception e) {
            ErrorLogger.reportWarning(e);
        }
    }

    public void refreshMediaFile(File file) {
        try {
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new RefreshScanCompletedListener(this));
        } catch (Exception e) {
            ErrorLogger.reportWarning(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Builds a suffix like "(12;1.4)" from versionCode and versionName and appends it to
            // the system http.agent property.
            String appVersion = "(" + getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode + ";" + getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName + ")";
            GalleryImages.putString(getApplicationContext(), "USER_AGENT", System.getProperty("http.agent") + appVersion);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.reportWarning(e);
        }
        // Runs even when the package lookup fails, because that exception is caught above.
        initImageLoader();
    }
}

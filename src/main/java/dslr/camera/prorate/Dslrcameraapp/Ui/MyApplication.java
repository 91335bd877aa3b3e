/*
 * Sets up the whole application once per process. On creation it stores a user-agent string built
 * from the system HTTP agent and the package's version code and name, then configures the shared
 * Universal Image Loader singleton. Two helpers ask the media scanner to index a saved file and
 * differ only in the completion listener they pass. The public bitmap field is process-wide state
 * that any screen holding the application can read or replace. A failure in any step is reported
 * as a warning rather than thrown.
 */
package dslr.camera.prorate.Dslrcameraapp.Ui;

import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import dslr.camera.prorate.CommonDataUtils.ErrorLogger;
import dslr.camera.prorate.CommonDataUtils.GalleryImages;

import java.io.File;

public class MyApplication extends Application {
    public Bitmap bitmap = null;

    public void initImageLoader() {
        try {
            // The true argument lets StorageUtils prefer external storage, and this directory
            // backs an unlimited disk cache, so cached files are never evicted because of size.
            File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext(), true);
            System.out.println("DevincacheDir:" + cacheDir.getAbsolutePath());
            DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
            optionsBuilder.cacheInMemory(true);
            optionsBuilder.considerExifParams(true);
            optionsBuilder.cacheOnDisk(true);
            optionsBuilder.bitmapConfig(Bitmap.Config.ARGB_8888);
            optionsBuilder.imageScaleType(ImageScaleType.EXACTLY);
            DisplayImageOptions options = optionsBuilder.build();
            ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(getApplicationContext());
            configBuilder.threadPriority(3);
            // Only one decoded size per image is kept in memory, and the weak memory cache lets
            // the garbage collector reclaim bitmaps under memory pressure.
            configBuilder.denyCacheImageMultipleSizesInMemory();
            configBuilder.memoryCache(new WeakMemoryCache());
            configBuilder.diskCache(new UnlimitedDiskCache(cacheDir));
            configBuilder.defaultDisplayImageOptions(options);
            ImageLoaderConfiguration config = configBuilder.build();
            // Display calls on the singleton need this init to run first, and onCreate runs it
            // once at startup.
            ImageLoader.getInstance().init(config);
        } catch (Exception e) {
            ErrorLogger.reportWarning(e);
        }
    }

    public void scanMediaFile(File file) {
        try {
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScanCompletedListener(this));
        } catch (Exception e) {
            ErrorLogger.reportWarning(e);
        }
    }

    public void refreshMediaFile(File file) {
        try {
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScanListener(this));
        } catch (Exception e) {
            ErrorLogger.reportWarning(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Gives a suffix of the form (versionCode;versionName) appended to the system agent;
            // the package info is looked up once for each field.
            String appVersion = "(" + getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode + ";" + getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName + ")";
            GalleryImages.putString(getApplicationContext(), "USER_AGENT", System.getProperty("http.agent") + appVersion);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.reportWarning(e);
        }
        initImageLoader();
    }
}

package dslr.camera.prorate.CommonDataUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.core.content.ContextCompat;

import dslr.camera.prorate.Dslrcameraapp.Ui.MyApplication;
import dslr.camera.prorate.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * App-wide helpers: stored preferences, colours and dialog theme, capturing a view, saving a
 * picture into the app's photo folder and getting it scanned, asset bitmaps, the logging flag.
 */
public class GalleryImages {

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static boolean getBooleanPref(Context context, String key, Boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue.booleanValue());
    }

    public static void setBooleanPref(Context context, String key, Boolean value) {
        preferences(context).edit().putBoolean(key, value.booleanValue()).apply();
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * The context dialogs are built on: the given one under the app's alert dialog theme.
     */
    public static Context getThemedContext(Context context) {
        return new ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
    }

    /**
     * Draws the view at its current size into a new bitmap; null when it has no size yet.
     */
    public static Bitmap getBitmapFromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as NAME.FORMAT ("png" as PNG, anything else as JPEG) into the app's folder
     * under the public Pictures directory, has the media scanner index it and returns the file's
     * absolute path.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String name, int quality, String format) throws IOException {
        File folder = GalleryUtils.getSavedImagesFolder();
        folder.mkdirs();
        File file = new File(folder, name + "." + format);
        Bitmap.CompressFormat compressFormat = "png".equalsIgnoreCase(format) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(compressFormat, quality, out);
        }
        addToGallery(context, file);
        return file.getAbsolutePath();
    }

    public static void addToGallery(Context context, File file) {
        scanFile(context, file);
    }

    /**
     * Asks the media scanner, through the application, to index the file.
     */
    public static void scanFile(Context context, File file) {
        ((MyApplication) context.getApplicationContext()).scanMediaFile(file);
    }

    public static Bitmap loadBitmap(Context context, String assetPath) throws IOException {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Traces are rendered only in debuggable builds.
     */
    public static boolean isLoggingEnabled(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

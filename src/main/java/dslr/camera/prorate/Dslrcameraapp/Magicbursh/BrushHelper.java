package dslr.camera.prorate.Dslrcameraapp.Magicbursh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import dslr.camera.prorate.CommonDataUtils.BitmapLoader;
import dslr.camera.prorate.CommonDataUtils.ErrorLogger;

import java.io.InputStream;

/**
 * Brush index i stamps the thumbnail brushthumb/b(i + 1).jpg that the brush list shows, scaled to
 * 32dp wide.
 */
public class BrushHelper {
    private static BrushHelper instance;
    private Context context;

    /**
     * One helper is shared; it reads the assets of the last caller's application.
     */
    public static BrushHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BrushHelper();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * Returns null when the asset cannot be read.
     */
    public Bitmap getBrushMap(int position) {
        try {
            InputStream in = context.getAssets().open("brushthumb/b" + (position + 1) + ".jpg");
            Bitmap thumb = BitmapFactory.decodeStream(in);
            in.close();
            int size = BitmapLoader.dpToPx(32);
            return Bitmap.createScaledBitmap(thumb, size, size * thumb.getHeight() / thumb.getWidth(), true);
        } catch (Exception e) {
            ErrorLogger.reportError(e);
            return null;
        }
    }
}

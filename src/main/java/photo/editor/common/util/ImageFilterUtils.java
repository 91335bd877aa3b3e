package photo.editor.common.util;

import android.content.Context;
import android.graphics.Bitmap;

import photo.blur.editor.tools.filters.gaussian.GaussianBlur;

/**
 * Box blur on the pixels, in plain Java. Two passes over rows and columns give a soft, tent-shaped
 * blur; the strength is the box radius in pixels.
 */
public class ImageFilterUtils {

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 2; pass++) {
            GaussianBlur.boxBlur(pixels, buffer, width, height, radius, true);
            GaussianBlur.boxBlur(buffer, pixels, width, height, radius, false);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * The seek bar's filter: the photo blurred by the bar's strength (1 to 100).
     */
    public static Bitmap applyFilter(Context context, Bitmap bitmap, int strength) {
        return blurBitmap(context, bitmap, strength);
    }
}

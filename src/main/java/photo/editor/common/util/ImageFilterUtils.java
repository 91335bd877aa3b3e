package photo.editor.common.util;

import android.content.Context;
import android.graphics.Bitmap;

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
            // Each call blurs the rows and writes them as columns, so two calls blur both ways.
            blurRows(pixels, buffer, width, height, radius);
            blurRows(buffer, pixels, height, width, radius);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * The seek bar's filter: the photo blurred by the bar's strength (1 to 100).
     */
    public static Bitmap applyFilter(Context context, Bitmap bitmap, int strength) {
        return blurBitmap(context, bitmap, strength);
    }

    /**
     * Averages each pixel with radius neighbours on both sides of its row (edges repeat), keeping
     * running sums per channel, and writes row y, column x to out[x * height + y].
     */
    private static void blurRows(int[] in, int[] out, int width, int height, int radius) {
        int size = radius * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int c = in[row + Math.min(Math.max(i, 0), width - 1)];
                a += c >>> 24;
                r += (c >> 16) & 255;
                g += (c >> 8) & 255;
                b += c & 255;
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = ((a / size) << 24) | ((r / size) << 16) | ((g / size) << 8) | (b / size);
                int add = in[row + Math.min(x + radius + 1, width - 1)];
                int remove = in[row + Math.max(x - radius, 0)];
                a += (add >>> 24) - (remove >>> 24);
                r += ((add >> 16) & 255) - ((remove >> 16) & 255);
                g += ((add >> 8) & 255) - ((remove >> 8) & 255);
                b += (add & 255) - (remove & 255);
            }
        }
    }
}

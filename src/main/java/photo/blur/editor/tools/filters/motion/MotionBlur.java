package photo.blur.editor.tools.filters.motion;

import android.graphics.Bitmap;

/**
 * Zoom (radial motion) blur in plain Java: each pixel averages samples along the line through the
 * centre (x, y), spread over strength times its distance from the centre. The centre stays sharp;
 * the farther a pixel lies from it, the longer its smear.
 */
public class MotionBlur {

    private static final int SAMPLES = 24;

    public static Bitmap apply(Bitmap bitmap, float x, float y, float strength) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        bitmap.getPixels(in, 0, w, 0, 0, w, h);
        for (int py = 0; py < h; py++) {
            for (int px = 0; px < w; px++) {
                float dx = px - x, dy = py - y;
                long a = 0, r = 0, g = 0, b = 0;
                for (int s = 0; s < SAMPLES; s++) {
                    // Scale factors from 1 - strength to 1 + strength around the centre.
                    float f = 1 + strength * (2f * s / (SAMPLES - 1) - 1);
                    int sx = Math.min(w - 1, Math.max(0, Math.round(x + dx * f)));
                    int sy = Math.min(h - 1, Math.max(0, Math.round(y + dy * f)));
                    int p = in[sy * w + sx];
                    a += p >>> 24; r += (p >> 16) & 255; g += (p >> 8) & 255; b += p & 255;
                }
                out[py * w + px] = (int) (a / SAMPLES) << 24 | (int) (r / SAMPLES) << 16
                        | (int) (g / SAMPLES) << 8 | (int) (b / SAMPLES);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}

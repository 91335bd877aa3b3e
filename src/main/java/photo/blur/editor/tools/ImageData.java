package photo.blur.editor.tools;

import android.graphics.Bitmap;

/**
 * The picture handed to the blur editor, its size, and the editor's last capture.
 */
public class ImageData {
    public static Bitmap bitmap;
    public static int width;
    public static int height;
    public static Bitmap savedBitmap;
}

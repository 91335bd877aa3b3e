/*
 * Loads an image file as a bitmap that fits a 480 dp square at its own aspect ratio, set upright
 * from its EXIF orientation. loadScaledBitmap reads the file's bounds, sizes the target, gets a
 * subsample factor from calculateInSampleSize, decodes, scales into a new ARGB_8888 bitmap,
 * rotates, then round-trips through JPEG. It returns null when memory runs out.
 */
package dslr.camera.prorate.CommonDataUtils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapLoader {
    public static BitmapLoader instance;
    /**
     * Read once at class load; at a density of 2.0, dpToPx(480) is 960.
     */
    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dpToPx(int dp) {
        return Math.round(dp * density);
    }

    /**
     * Takes the smaller of the rounded height and width ratios, then raises it until the sampled
     * pixel count is at most twice the requested area. For 4000x3000 into 960x720, both ratios
     * round to 4, and 12,000,000 / 16 = 750,000 is under 1,382,400, so the result is 4.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = Math.round(((float) height) / ((float) reqHeight));
            int widthRatio = Math.round(((float) width) / ((float) reqWidth));
            if (inSampleSize >= widthRatio) {
                inSampleSize = widthRatio;
            }
        }
        float totalPixels = width * height;
        float totalReqPixelsCap = reqWidth * reqHeight * 2;
        while (true) {
            float sampleSquared = inSampleSize * inSampleSize;
            if (totalPixels / sampleSquared <= totalReqPixelsCap) {
                return inSampleSize;
            }
            inSampleSize++;
        }
    }

    /**
     * Creates the object on the first call; later calls return the same one.
     */
    public static BitmapLoader getInstance() {
        if (instance == null) {
            instance = new BitmapLoader();
        }
        return instance;
    }

    public Bitmap loadScaledBitmap(Activity activity, String path) {
        Bitmap bitmap;
        Bitmap scaledBitmap;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;
        float maxHeight = dpToPx(480);
        float maxWidth = dpToPx(480);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without decoding any pixels.
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(path, options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        float width = actualWidth;
        float height = actualHeight;
        float imageRatio = width / height;
        float maxRatio = maxWidth / maxHeight;
        // Only an image larger than the box is shrunk: with a 960 px box, 4000x3000 becomes
        // 960x720 and 3000x4000 becomes 720x960.
        if (!(actualHeight <= ((int) maxHeight) && actualWidth <= ((int) maxWidth))) {
            if (imageRatio < maxRatio) {
                actualWidth = (int) (maxHeight / height * width);
                actualHeight = (int) maxHeight;
            } else if (imageRatio > maxRatio) {
                actualHeight = (int) ((maxWidth / width) * height);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;
            }
        }
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16384];
        // An OutOfMemoryError here or in the allocation below ends the load with null.
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
        // outWidth and outHeight now hold the sampled size, so a 1000x750 decode drawn onto
        // 960x720 scales by 0.96 on each axis.
        float ratioX = ((float) actualWidth) / ((float) options.outWidth);
        float ratioY = ((float) actualHeight) / ((float) options.outHeight);
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is centred on the same point the matrix scales about, so the scaled image
        // lands exactly on the canvas edges.
        canvas.drawBitmap(bitmap, middleX - ((float) (bitmap.getWidth() / 2)), middleY - ((float) (bitmap.getHeight() / 2)), new Paint(Paint.FILTER_BITMAP_FLAG));
        try {
            // Other orientation values keep an identity matrix; 90 and 270 swap the result's width
            // and height.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Matrix rotationMatrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationMatrix.postRotate(90.0f);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotationMatrix.postRotate(180.0f);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotationMatrix.postRotate(270.0f);
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), rotationMatrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The returned bitmap is a fresh decode of quality-85 JPEG bytes, so it carries that
        // compression.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }
}

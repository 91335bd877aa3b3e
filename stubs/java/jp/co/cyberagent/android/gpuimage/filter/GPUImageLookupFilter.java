package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/** Stand-in for GPUImage's GPUImageLookupFilter (lookup table of the effects screen; OpenGL rendering, not available here): keeps the values set. */
public class GPUImageLookupFilter extends GPUImageFilter {
    public Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

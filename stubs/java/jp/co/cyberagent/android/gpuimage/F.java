package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/** Stand-in for GPUImage's filter `F` (lookup table of the effects screen; OpenGL rendering, not available here): keeps the values set. */
public class F extends u {
    public Bitmap a;

    public void a(Bitmap a) {
        this.a = a;
    }
}

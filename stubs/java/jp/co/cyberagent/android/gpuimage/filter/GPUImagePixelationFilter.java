package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImagePixelationFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImagePixelationFilter extends GPUImageFilter {
    public float pixel;

    public void setPixel(float pixel) {
        this.pixel = pixel;
    }
}

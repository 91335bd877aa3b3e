package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageHueFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageHueFilter extends GPUImageFilter {
    public float hue;

    public void setHue(float hue) {
        this.hue = hue;
    }
}

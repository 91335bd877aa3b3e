package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageRGBFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageRGBFilter extends GPUImageFilter {
    public float red;

    public void setRed(float red) {
        this.red = red;
    }
}

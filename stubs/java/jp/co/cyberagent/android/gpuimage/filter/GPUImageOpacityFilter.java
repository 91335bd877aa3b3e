package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageOpacityFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageOpacityFilter extends GPUImageFilter {
    public float opacity;

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }
}

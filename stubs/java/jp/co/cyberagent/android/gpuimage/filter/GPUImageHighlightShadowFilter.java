package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageHighlightShadowFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    public float shadows;
    public float highlights;

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }

    public void setHighlights(float highlights) {
        this.highlights = highlights;
    }
}

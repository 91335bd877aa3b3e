package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageVignetteFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageVignetteFilter extends GPUImageFilter {
    public float vignetteStart;

    public void setVignetteStart(float vignetteStart) {
        this.vignetteStart = vignetteStart;
    }
}

package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageContrastFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageContrastFilter extends GPUImageFilter {
    public float contrast;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }
}

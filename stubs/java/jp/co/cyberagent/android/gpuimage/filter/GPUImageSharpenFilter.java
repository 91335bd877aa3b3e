package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageSharpenFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageSharpenFilter extends GPUImageFilter {
    public float sharpness;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }
}

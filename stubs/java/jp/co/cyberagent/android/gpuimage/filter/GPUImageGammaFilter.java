package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageGammaFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageGammaFilter extends GPUImageFilter {
    public float gamma;

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }
}

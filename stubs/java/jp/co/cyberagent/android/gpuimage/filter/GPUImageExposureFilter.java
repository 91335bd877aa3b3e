package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageExposureFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageExposureFilter extends GPUImageFilter {
    public float exposure;

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }
}

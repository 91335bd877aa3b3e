package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageEmbossFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageEmbossFilter extends GPUImageFilter {
    public float intensity;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}

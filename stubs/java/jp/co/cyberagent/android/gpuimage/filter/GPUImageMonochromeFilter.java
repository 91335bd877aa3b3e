package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageMonochromeFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageMonochromeFilter extends GPUImageFilter {
    public float intensity;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}

package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageSphereRefractionFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageSphereRefractionFilter extends GPUImageFilter {
    public float radius;

    public void setRadius(float radius) {
        this.radius = radius;
    }
}

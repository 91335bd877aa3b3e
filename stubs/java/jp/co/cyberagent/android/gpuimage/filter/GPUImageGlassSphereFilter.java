package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageGlassSphereFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageGlassSphereFilter extends GPUImageFilter {
    public float radius;

    public void setRadius(float radius) {
        this.radius = radius;
    }
}

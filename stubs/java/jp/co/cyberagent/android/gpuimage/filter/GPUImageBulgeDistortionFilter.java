package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageBulgeDistortionFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageBulgeDistortionFilter extends GPUImageFilter {
    public float radius;
    public float scale;

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}

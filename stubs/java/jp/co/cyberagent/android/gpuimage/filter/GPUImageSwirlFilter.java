package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageSwirlFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageSwirlFilter extends GPUImageFilter {
    public float angle;

    public void setAngle(float angle) {
        this.angle = angle;
    }
}

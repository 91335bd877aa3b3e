package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageLevelsFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageLevelsFilter extends GPUImageFilter {
    public float min;
    public float mid;
    public float max;

    public void setMin(float min, float mid, float max) {
        this.min = min;
        this.mid = mid;
        this.max = max;
    }
}

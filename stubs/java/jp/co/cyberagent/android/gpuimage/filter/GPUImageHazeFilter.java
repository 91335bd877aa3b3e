package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageHazeFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageHazeFilter extends GPUImageFilter {
    public float distance;
    public float slope;

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setSlope(float slope) {
        this.slope = slope;
    }
}

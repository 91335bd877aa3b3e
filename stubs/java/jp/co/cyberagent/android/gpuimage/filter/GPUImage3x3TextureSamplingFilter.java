package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImage3x3TextureSamplingFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImage3x3TextureSamplingFilter extends GPUImageFilter {
    public float lineSize;

    public void setLineSize(float lineSize) {
        this.lineSize = lineSize;
    }
}

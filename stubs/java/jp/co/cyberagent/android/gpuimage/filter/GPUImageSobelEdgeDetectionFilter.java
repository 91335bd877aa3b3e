package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageSobelEdgeDetectionFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageSobelEdgeDetectionFilter extends GPUImageFilter {
    public float lineSize;

    public void setLineSize(float lineSize) {
        this.lineSize = lineSize;
    }
}

package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageCrosshatchFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageCrosshatchFilter extends GPUImageFilter {
    public float crossHatchSpacing;
    public float lineWidth;

    public void setCrossHatchSpacing(float crossHatchSpacing) {
        this.crossHatchSpacing = crossHatchSpacing;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }
}

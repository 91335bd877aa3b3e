package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageGaussianBlurFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageGaussianBlurFilter extends GPUImageFilter {
    public float blurSize;

    public void setBlurSize(float blurSize) {
        this.blurSize = blurSize;
    }
}

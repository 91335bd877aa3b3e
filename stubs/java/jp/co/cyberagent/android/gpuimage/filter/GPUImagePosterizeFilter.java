package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImagePosterizeFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImagePosterizeFilter extends GPUImageFilter {
    public int colorLevels;

    public void setColorLevels(int colorLevels) {
        this.colorLevels = colorLevels;
    }
}

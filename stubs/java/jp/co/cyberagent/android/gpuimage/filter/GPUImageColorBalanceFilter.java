package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageColorBalanceFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageColorBalanceFilter extends GPUImageFilter {
    public float[] midtones;

    public void setMidtones(float[] midtones) {
        this.midtones = midtones;
    }
}

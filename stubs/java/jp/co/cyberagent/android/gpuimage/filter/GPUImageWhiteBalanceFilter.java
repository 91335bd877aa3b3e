package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageWhiteBalanceFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    public float temperature;

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }
}

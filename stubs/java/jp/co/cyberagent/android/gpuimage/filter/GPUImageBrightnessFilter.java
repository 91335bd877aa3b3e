package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageBrightnessFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageBrightnessFilter extends GPUImageFilter {
    public float brightness;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }
}

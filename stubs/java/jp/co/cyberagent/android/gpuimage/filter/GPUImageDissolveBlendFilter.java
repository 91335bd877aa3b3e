package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageDissolveBlendFilter (OpenGL rendering, not available here): keeps the values set. */
public class GPUImageDissolveBlendFilter extends GPUImageFilter {
    public float mix;

    public void setMix(float mix) {
        this.mix = mix;
    }
}

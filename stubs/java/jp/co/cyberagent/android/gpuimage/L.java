package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's filter `L` (tone in FilterAdjuster; OpenGL rendering, not available here): keeps the values set. */
public class L extends u {
    public float c;

    public void c(float c) {
        this.c = c;
    }
}

package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's filter `H` (grayscale in FilterAdjuster; OpenGL rendering, not available here): keeps the values set. */
public class H extends u {
    public float a;

    public void a(float a) {
        this.a = a;
    }
}

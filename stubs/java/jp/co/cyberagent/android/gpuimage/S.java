package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's filter `S` (glow in FilterAdjuster; OpenGL rendering, not available here): keeps the values set. */
public class S extends u {
    public float a;

    public void a(float a) {
        this.a = a;
    }
}

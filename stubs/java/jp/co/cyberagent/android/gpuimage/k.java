package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's filter `k` (grain in FilterAdjuster; OpenGL rendering, not available here): keeps the values set. */
public class k extends u {
    public float a;
    public float b;

    public void a(float a) {
        this.a = a;
    }

    public void b(float b) {
        this.b = b;
    }
}

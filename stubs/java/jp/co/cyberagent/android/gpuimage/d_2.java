package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's filter `d_2` (posterize in FilterAdjuster; OpenGL rendering, not available here): keeps the values set. */
public class d_2 extends u {
    public float a;

    public void a(float a) {
        this.a = a;
    }
}

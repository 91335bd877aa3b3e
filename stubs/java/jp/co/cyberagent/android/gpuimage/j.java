package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's filter `j` (hue range in FilterAdjuster; OpenGL rendering, not available here): keeps the values set. */
public class j extends u {
    public float a;

    public void a(float a) {
        this.a = a;
    }
}

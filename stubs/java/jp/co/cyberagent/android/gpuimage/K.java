package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's filter `K` (pixelation in FilterAdjuster; OpenGL rendering, not available here): keeps the values set. */
public class K extends u {
    public int a;

    public void a(int a) {
        this.a = a;
    }
}

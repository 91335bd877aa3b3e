package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's filter `E` (Kuwahara in FilterAdjuster; OpenGL rendering, not available here): keeps the values set. */
public class E extends u {
    public float[] a;

    public void a(float first, float second, float third) {
        this.a = new float[]{first, second, third};
    }
}

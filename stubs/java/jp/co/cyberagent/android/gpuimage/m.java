package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's filter `m` (sharpness in FilterAdjuster; OpenGL rendering, not available here): keeps the values set. */
public class m extends u {
    public float b;

    public void b(float b) {
        this.b = b;
    }
}

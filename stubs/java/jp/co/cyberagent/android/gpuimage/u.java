package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's base filter type `u` (OpenGL rendering, not available here): holds no state. */
public class u {
}

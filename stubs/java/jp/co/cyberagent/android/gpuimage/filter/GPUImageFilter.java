package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's base filter type (OpenGL rendering, not available here): holds no state. */
public class GPUImageFilter {
}

package jp.co.cyberagent.android.gpuimage.filter;

/** Stand-in for GPUImage's GPUImageBoxBlurFilter (used by the blur editor with no setting; OpenGL rendering, not available here). */
public class GPUImageBoxBlurFilter extends GPUImageFilter {
}

package jp.co.cyberagent.android.gpuimage;

/** Stand-in for GPUImage's filter `e` (used by the blur editor with no setting; OpenGL rendering, not available here). */
public class e extends u {
}

package android.app.wallpaper;

/**
 * Stand-in for a class of Android 16's framework that Robolectric 4.18.1's WallpaperManager
 * shadow names in its method signatures, which the SDK 35 framework jar lacks. Test class path
 * only, so that WallpaperManager can be loaded; nothing here calls it.
 */
public final class WallpaperDescription {
}

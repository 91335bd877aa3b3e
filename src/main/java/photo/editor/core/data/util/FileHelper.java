package photo.editor.core.data.util;

/**
 * Held by the gallery screen; it calls nothing on it.
 */
public class FileHelper {
}

package photo.editor.common.data.model;

/**
 * One sticker in the sticker dialog: its path inside the app's assets, e.g. "emoji1/a.png".
 */
public class StickerItem {
    public String path;
}

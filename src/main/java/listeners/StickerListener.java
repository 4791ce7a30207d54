package listeners;

/**
 * Told which sticker to add: asset paths for image, overlay (ribbon/slogan) and shape stickers,
 * or an image URL for an avatar.
 */
public interface StickerListener {
    void addImageSticker(String id);

    void addOverlaySticker(String id);

    void addShapeSticker(String id);

    void onAvatarSelected(String url);
}

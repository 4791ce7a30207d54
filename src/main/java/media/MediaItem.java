package media;

/**
 * One entry of the content catalog: an image the app loads from its url.
 */
public final class MediaItem {
    public String url;
}

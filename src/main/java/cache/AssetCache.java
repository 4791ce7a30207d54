package cache;

import java.util.ArrayList;
import java.util.List;

import media.MediaItem;

/**
 * Process-wide cache of the catalog lists. Each list stays empty until a catalog has been parsed.
 */
public final class AssetCache {
    public static List<MediaItem> posts = new ArrayList<>();
    public static List<MediaItem> frames = new ArrayList<>();
    public static List<MediaItem> banners = new ArrayList<>();
    public static List<MediaItem> backgrounds = new ArrayList<>();
    public static List<MediaItem> sayings = new ArrayList<>();
    public static List<MediaItem> avatars = new ArrayList<>();

    private AssetCache() {
    }
}

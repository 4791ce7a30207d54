package listeners;

/**
 * Told the image URL of the post the user picked.
 */
public interface PostListener {
    void onPostSelected(String url);
}

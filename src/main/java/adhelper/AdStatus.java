package adhelper;

/**
 * Process-wide flag that is true while a full-screen ad is on screen, so the app-open ad is not
 * shown over it.
 */
public final class AdStatus {
    public static boolean isAdShowing;

    private AdStatus() {
    }
}

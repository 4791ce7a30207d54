package util;

import android.os.Build;

/**
 * Platform version checks.
 */
public final class VersionCheck {

    private VersionCheck() {
    }

    /** Instant-app queries on PackageManager exist from API 26 (Android 8.0). */
    public static boolean supportsInstantApps() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}

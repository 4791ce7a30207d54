package app.permission;

import android.content.Context;
import android.os.Build;

/**
 * Tells whether this app is running as an instant app.
 */
public final class InstantAppCheck {

    private InstantAppCheck() {
    }

    /** Instant apps do not exist before API 26, so older platforms always answer false. */
    public static boolean isInstantApp(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        return context.getPackageManager().isInstantApp();
    }
}

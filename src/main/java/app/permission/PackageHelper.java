/*
 * Wraps PackageManager lookups behind one Context and adds a check of whether the app making the
 * current binder call is an instant app. Lookups for unknown packages throw NameNotFoundException
 * to the caller.
 */
package app.permission;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import util.VersionCheck;

public final class PackageHelper {
    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public final int checkPermission(String permission, String packageName) {
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    public final ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager()
            .getApplicationInfo(packageName, flags);
    }

    public final CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        // Loads the ApplicationInfo with no flags, then asks PackageManager for the label it
        // resolves from that info.
        return context.getPackageManager()
            .getApplicationLabel(
                context.getPackageManager()
                    .getApplicationInfo(packageName, 0));
    }

    public final PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager()
            .getPackageInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp() {
        // Outside a binder call, or when the app calls itself, the calling uid equals its own uid,
        // so the check falls back to InstantAppCheck on this context.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppCheck.isInstantApp(context);
        }

        if (VersionCheck.supportsInstantApps()) {
            String callerName = context.getPackageManager()
                    .getNameForUid(Binder.getCallingUid());
            // getNameForUid gives null for a uid with no package, and such a caller counts as not
            // instant.
            if (callerName != null) {
                return context.getPackageManager()
                        .isInstantApp(callerName);
            }
        }
        return false;
    }
}

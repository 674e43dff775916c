package app.packageinfo;

import android.content.pm.PackageManager;

/**
 * Only checks that a package exists; callers treat a thrown NameNotFoundException as "not
 * installed".
 */
public final class PackageInfoQuery {
    // Result is discarded; the call only throws NameNotFoundException when the package is missing.
    public static void fetchPackageInfo(PackageManager packageManager,
                                        String packageName,
                                        PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo(packageName, flags);
    }
}

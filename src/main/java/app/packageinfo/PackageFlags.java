/*
 * Supplies the PackageInfoFlags value built from zero, meaning no optional flags are set.
 */
package app.packageinfo;

import android.content.pm.PackageManager;

public final class PackageFlags {
    public static PackageManager.PackageInfoFlags defaultFlags() {
        return PackageManager.PackageInfoFlags.of(0);
    }
}

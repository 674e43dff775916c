/*
 * Decides whether the installed Play Store can serve Install Referrer by reading the version code
 * of the "com.android.vending" package through the manager's context. A failure to get a package
 * info source, or any exception while reading it, is logged at verbose level. Such a failure then
 * counts as incompatible.
 */
package app.measurement2;

public final class PlayStoreVersionChecker {
    public final ReferrerManager manager;

    public PlayStoreVersionChecker(AppMeasurement appMeasurement) {
        ReferrerManager referrerManager = appMeasurement.referrerManager;
        this.manager = referrerManager;
    }

    public final boolean isPlayStoreCompatible() {
        ReferrerManager referrerManager = this.manager;
        int versionCode;
        try {
            app.text.PackageInfoSource packageInfoSource = app.text.PackageInfoSources.of(referrerManager.context);
            // A null source means no PackageManager was available; the logger is made ready before
            // it is used.
            if (packageInfoSource == null) {
                Logger2 logger = referrerManager.logger;
                ReferrerManager.ensureInitialized(logger);
                logger.verbose.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            versionCode = packageInfoSource.getPackageInfo(128, "com.android.vending").versionCode;
        } catch (Exception e) {
            Logger2 logger = referrerManager.logger;
            ReferrerManager.ensureInitialized(logger);
            logger.verbose.logValue(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        // oldest Play Store build treated as compatible
        return versionCode >= 80837300;
    }
}

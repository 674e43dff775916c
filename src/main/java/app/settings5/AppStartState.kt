/*
 * Records the app's startup facts once, at construction. The init block compares the version saved
 * at the last start with currentVersion and then saves currentVersion, so isVersionChanged and
 * getPreviousVersion describe this launch only. The site-version flag is a stored preference whose
 * default comes from the constructor, and analytics is the inverse of the opt-out argument.
 */
package app.settings5

import android.content.SharedPreferences
import androidx.core.content.edit
import app.preferences.BooleanPreference
import app.settings3.AppBuildRepository

class AppStartState(
    preferences: SharedPreferences,
    currentVersion: Int,
    siteVersion: Boolean,
    analyticsOptOut: Boolean,
) : AppBuildRepository {
    private val siteVersionPref = BooleanPreference(preferences, "is_site_version", siteVersion)
    override val isSiteVersion: Boolean by siteVersionPref

    private val analyticsEnabled = analyticsOptOut.not()
    private val previousVersion: Int
    private val versionChanged: Boolean

    init {
        // Detect version change
        val isFirstStart = preferences.contains(APP_VERSION_PREV_START).not()
        // Falls back to 0 on first start.
        previousVersion = preferences.getInt(APP_VERSION_PREV_START, 0)
        // True only on an upgrade. For example, a previous version of 41 and a current version of
        // 42 give true, while a previous version of 42 and a current version of 40 give false. On
        // first start it is always false.
        versionChanged = if (isFirstStart) false else currentVersion != previousVersion && currentVersion > previousVersion
        // Store the current version on first start or when it changed
        if (isFirstStart || currentVersion != previousVersion) {
            // A downgrade is saved too, so the next launch compares against the version that
            // actually ran.
            preferences.edit {
                putInt(APP_VERSION_PREV_START, currentVersion)
            }
        }
    }

    override fun isAnalyticsEnabled(): Boolean = analyticsEnabled

    override fun isVersionChanged(): Boolean = versionChanged

    override fun getPreviousVersion(): Int = previousVersion

    /** The build ships the QR hardware wallet's native codec (hwandroid). */
    override fun isRalvaVikSupported(): Boolean = true

    companion object {
        private const val APP_VERSION_PREV_START = "appVersionPrevStart"
    }
}

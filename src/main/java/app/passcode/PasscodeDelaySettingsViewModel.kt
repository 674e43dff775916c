/*
 * Builds the delay picker's options, one SettingsItem per PasscodeDelay value, and marks as
 * enabled each option whose seconds equal failedAttempts as read once at construction. If no
 * option matches, the init block reports an IllegalStateException, rewrites the stored value to
 * NO_DELAY's seconds and enables the NO_DELAY option, so the stored value and the marked option
 * agree again.
 */
package app.passcode

import android.content.Context
import app.base.BaseViewModel
import app.data.SecuritySettings
import app.util4.CrashReporter
import io.lanrerex.android.analytics.AnalyticsTracker

class PasscodeDelaySettingsViewModel(
    context: Context,
    val securitySettings: SecuritySettings,
    val analyticsTracker: AnalyticsTracker
) : BaseViewModel() {

    val savedDelaySec = securitySettings.failedAttempts

    val delayOptions: ArrayList<SettingsItem> = PasscodeDelay.values().mapTo(ArrayList()) { type ->
        SettingsItem(
            type,
            type.seconds == savedDelaySec,
            type.label(context.resources)
        )
    }

    init {
        if (delayOptions.none { it.enabled }) {
            val exception =
                IllegalStateException("Saved delay $savedDelaySec not in available delay options")
            CrashReporter.logThrowable(null, exception)
            // The saved delay is reset to the NO_DELAY value so it matches the enabled option.
            securitySettings.failedAttempts = PasscodeDelay.NO_DELAY.seconds
            delayOptions.firstOrNull { it.section == PasscodeDelay.NO_DELAY }?.enabled = true
        }
    }
}

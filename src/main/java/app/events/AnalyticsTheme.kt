/*
 * Maps each app theme setting to its analytics counterpart, reporting SYSTEM as Automatic.
 */
package app.events

import app.appearance.AppTheme
import io.lanrerex.android.analytics.AnalyticsEvent

fun AppTheme.toAnalyticsTheme() = when (this) {
    AppTheme.LIGHT -> AnalyticsEvent.AppearanceTheme.Light
    AppTheme.DARK -> AnalyticsEvent.AppearanceTheme.Dark
    AppTheme.SYSTEM -> AnalyticsEvent.AppearanceTheme.Automatic
}

/*
 * Logs the sell-order screen view to the analytics tracker once, when this view model is
 * constructed.
 */
package app.analytics4

import app.base.BaseViewModel
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker

internal class ScreenViewEventSender(analytics: AnalyticsTracker) : BaseViewModel() {
    init {
        analytics.track(AnalyticsEvent.SELL_ORDER_SCREEN_VIEW)
    }
}

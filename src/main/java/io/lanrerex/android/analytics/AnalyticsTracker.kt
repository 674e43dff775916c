package io.lanrerex.android.analytics

import android.app.Activity

/**
 * Receives analytics calls. Unlike the listener, it also accepts screen views through setOption.
 */
interface AnalyticsTracker {

    fun sendEvent(key: AnalyticsEvent.SuperProperty, value: Any)

    fun release()

    fun track(event: AnalyticsEvent)

    /** The same as [track], under the name some callers use. */
    fun log(event: AnalyticsEvent) = track(event)

    fun flush()

    fun setOption(event: AnalyticsEvent.ScreenView)

    fun setUserProperty(property: String?, value: String)

    /**
     * Attach and detach the same activity in pairs, so that no reference to it outlives it.
     */
    fun attachActivity(activity: Activity)

    fun detachActivity(activity: Activity)
}

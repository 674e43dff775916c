package io.lanrerex.android.analytics

import android.app.Activity

/**
 * Same calls as the tracker, except that it has no setOption.
 */
interface AnalyticsSink {

    fun sendEvent(property: AnalyticsEvent.SuperProperty, value: Any)

    fun release()

    fun track(event: AnalyticsEvent)

    fun flush()

    fun setUserProperty(property: String?, value: String)

    fun attachActivity(activity: Activity)

    fun detachActivity(activity: Activity)
}

/*
 * Sends screen views and user properties to Firebase Analytics. The FirebaseAnalytics instance is
 * fetched lazily, and collection is switched on the first time any method needs it. The activity
 * hooks, release and flush do nothing.
 */
package io.lanrerex.android.analytics

import android.app.Activity
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class FirebaseAnalyticsSink : AnalyticsSink {

    /**
     * Kotlin's default lazy is synchronized, so the first call from any thread creates and enables
     * the instance. Later calls reuse it.
     */
    private val analyticsProvider: Lazy<FirebaseAnalytics> = lazy {
        val firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        firebaseAnalytics
    }

    override fun track(event: AnalyticsEvent) {
        // Events of any other type are dropped by this sink.
        if (event is AnalyticsEvent.ScreenView) {
            analyticsProvider.value.logEvent(
                event.name,
                bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to event.screenName)
            )
        }
    }

    override fun sendEvent(property: AnalyticsEvent.SuperProperty, value: Any) {
        analyticsProvider.value.setUserProperty(property.name, value.toString())
    }

    override fun attachActivity(activity: Activity) {
    }

    override fun setUserProperty(property: String?, value: String) {
        // Here value is the Firebase property name and property is its value. A null property
        // clears the property named by value.
        if (property == null) {
            analyticsProvider.value.setUserProperty(value, null)
        } else {
            analyticsProvider.value.setUserProperty(value, property.toString())
        }
    }

    override fun detachActivity(activity: Activity) {
    }

    override fun release() {
    }

    override fun flush() {
    }
}

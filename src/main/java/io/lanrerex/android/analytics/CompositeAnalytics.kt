/*
 * Sends every tracker call to three sinks, in the order Mixpanel, Branch, Firebase. The
 * constructor builds the sinks and then copies Mixpanel's distinct id into Branch's request
 * metadata. That copy needs the Branch sink to exist first, because its init creates the instance
 * that Branch.getInstance returns. setOption skips the list and sends screen views to Firebase
 * only.
 */
package io.lanrerex.android.analytics

import android.app.Activity
import android.content.Context
import network.info.AnalyticsMetaInfoProvider
import org.json.JSONException
import io.branch.referral.Branch

class CompositeAnalytics(
    context: Context,
    analyticsMetaInfoProvider: AnalyticsMetaInfoProvider,
) : AnalyticsTracker {

    private val sinks: List<AnalyticsSink>
    /**
     * Kept as its own field so that setOption can reach Firebase without going through the other
     * sinks.
     */
    private val firebaseSink: FirebaseAnalyticsSink

    init {
        val mixpanelSink = MixpanelAnalyticsSink(
            context = context,
            metaInfoProvider = analyticsMetaInfoProvider,
        )
        val branchSink = BranchAnalyticsSink(context, analyticsMetaInfoProvider)
        firebaseSink = FirebaseAnalyticsSink()

        sinks = listOf(
            mixpanelSink,
            branchSink,
            firebaseSink
        )

        // Copy mixpanel ID to Branch
        val mixpanelId = mixpanelSink.mixpanel!!.distinctId
        val branch = Branch.getInstance()
        try {
            // The backslash keeps the dollar sign literal, so the key is "$mixpanel_distinct_id".
            // A JSONException is swallowed, and construction finishes without the link.
            branch.setRequestMetadata("\$mixpanel_distinct_id", mixpanelId)
        } catch (e: JSONException) {
        }
    }

    //region Tracker Actions

    override fun track(event: AnalyticsEvent) {
        // Sinks run one after another. If Mixpanel throws, for example on a List property, Branch
        // and Firebase never see the event.
        sinks.forEach { it.track(event) }
    }

    override fun sendEvent(property: AnalyticsEvent.SuperProperty, value: Any) {
        sinks.forEach { it.sendEvent(property, value) }
    }

    override fun attachActivity(activity: Activity) {
        sinks.forEach { it.attachActivity(activity) }
    }

    override fun setUserProperty(property: String?, value: String) {
        sinks.forEach { it.setUserProperty(property, value) }
    }

    override fun detachActivity(activity: Activity) {
        sinks.forEach { it.detachActivity(activity) }
    }

    override fun release() {
        sinks.forEach { it.release() }
    }

    override fun setOption(event: AnalyticsEvent.ScreenView) {
        // Firebase's track logs only ScreenView events, and this is one.
        firebaseSink.track(event)
    }

    override fun flush() {
        sinks.forEach { it.flush() }
    }

    //endregion
}

/*
 * Connects the app to the Branch SDK. The constructor reads the device's ANDROID_ID, starts a
 * background handler thread and creates the shared Branch instance, which CompositeAnalytics later
 * gets with Branch.getInstance. track posts each event to that thread. attachActivity and
 * detachActivity start or restart the Branch session from the activity's intent. The other sink
 * calls do nothing.
 */
package io.lanrerex.android.analytics

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import io.branch.referral.Branch
import app.log2.AppLogger
import network.info.AnalyticsMetaInfoProvider

class BranchAnalyticsSink(context: Context, private val metaInfoProvider: AnalyticsMetaInfoProvider) : AnalyticsSink {

    private val appContext = context.applicationContext
    /**
     * If ANDROID_ID is null, the !! throws a NullPointerException. The catch handles it like any
     * other failure: it logs the error and uses an empty string.
     */
    private val deviceId: String
    private val handler: Handler

    init {
        deviceId = try {
            android.provider.Settings.Secure.getString(appContext.contentResolver, android.provider.Settings.Secure.ANDROID_ID)!!
        } catch (e: Exception) {
            AppLogger.logError(e, e.message.toString())
            ""
        }

        // Create and start the handler thread
        val branchThread = HandlerThread("branchThread")
        // The thread must be started before its looper is read, because a HandlerThread that has
        // not been started has no looper.
        branchThread.start()
        handler = Handler(branchThread.looper)

        // Creates the shared Branch instance once
        Branch.getAutoInstance(appContext)
    }

    override fun track(event: AnalyticsEvent) {
        // Returns at once. Posted events run one after another, in posting order, on branchThread.
        handler.post {
            trackInternal(event)
        }
    }

    private fun trackInternal(event: AnalyticsEvent) {
    }

    override fun sendEvent(property: AnalyticsEvent.SuperProperty, value: Any) {
        // silent
    }

    override fun attachActivity(activity: Activity) {
        // Re-initializes the Branch session when the intent forces a new one
        if (activity.intent.getBooleanExtra("branch_force_new_session", false)) {
            Branch.sessionBuilder(activity).reInit()
        }
    }

    override fun setUserProperty(property: String?, value: String) {
    }

    override fun detachActivity(activity: Activity) {
        // This is null when the intent carries no data URI or the activity has no intent.
        val uriReceived = activity.intent?.data
        val branchInit = Branch.sessionBuilder(activity)
        branchInit.withData(uriReceived)
        branchInit.init()
    }

    override fun release() {
    }

    override fun flush() {
    }
}

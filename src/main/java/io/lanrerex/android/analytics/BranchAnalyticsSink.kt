package io.lanrerex.android.analytics

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import com.google.android.gms.internal.play_billing.j0_2
import app.di2.k_2
import app.log2.AppLogger
import metainfo.AnalyticsMetaInfoProvider

/**
 * Only attachActivity and detachActivity drive Branch; the other calls do nothing.
 */
class BranchAnalyticsSink(context: Context, private val metaInfoProvider: AnalyticsMetaInfoProvider) : AnalyticsListener {

    private val appContext = context.applicationContext
    private val deviceId: String
    private val handler: Handler

    init {
        // Falls back to an empty ID when the lookup throws, including the !! on a null result.
        deviceId = try {
            android.provider.Settings.Secure.getString(appContext.contentResolver, android.provider.Settings.Secure.ANDROID_ID)!!
        } catch (e: Exception) {
            AppLogger.logError(e.message.toString(), e)
            ""
        }

        // Create and start the handler thread
        val branchThread = HandlerThread("branchThread")
        // The thread must be started before its looper is read, or the looper is null.
        branchThread.start()
        handler = Handler(branchThread.looper)

        // Creates the shared Branch instance once
        synchronized(pp.d_2::class.java) {
            if (pp.d_2.r == null) {
                if (pp.l_2.c(appContext)) {
                    val message = pp.d_2.n
                    if (message.isNotEmpty()) {
                        Log.i("BranchSDK", message)
                    }
                    k_2.a = true
                }

                val deferInitForPluginRuntime = pp.l_2.b(appContext)
                k_2.y("deferInitForPluginRuntime $deferInitForPluginRuntime")
                pp.d_2.s = deferInitForPluginRuntime
                // The flag is only ever set to true here, never cleared.
                if (deferInitForPluginRuntime) {
                    pp.d_2.q = deferInitForPluginRuntime
                }

                pp.l_2.e(appContext)
                pp.l_2.a = pp.l_2.a(appContext)
                val branchSdk = pp.d_2.h(appContext, pp.l_2.d(appContext))
                pp.d_2.r = branchSdk
                j0_2.c(branchSdk, appContext)
            }
        }
    }

    override fun track(event: AnalyticsEvent) {
        // Posted to the background thread so callers don't block.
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
            // Only runs when the launching intent sets branch_force_new_session.
            val branchSessionBuilder = pp.d_2.l(activity)
            branchSessionBuilder.c = true
            branchSessionBuilder.a()
        }
    }

    override fun setUserProperty(property: String?, value: String) {
    }

    override fun detachActivity(activity: Activity) {
        val uriReceived = activity.intent?.data
        val branchInit = pp.d_2.l(activity)
        k_2.y("InitSessionBuilder setting withData with $uriReceived")
        // A null intent or intent data passes a null URI to the session builder.
        branchInit.b = uriReceived
        branchInit.a()
    }

    override fun release() {
    }

    override fun flush() {
    }
}

package io.lanrerex.android.analytics

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Log
import cm.g_2
import dm.c_2
import app.log2.AppLogger
import metainfo.AnalyticsMetaInfoProvider
import org.json.JSONException
import org.json.JSONObject
import responsehandling.ResponseHandlerDelegate
import wrappers.ResponseHandlerWrapper
import java.util.HashMap
import java.util.concurrent.ExecutionException

/**
 * Sends events to the Mixpanel instance shared per token and application context; mixpanel stays
 * null without the INTERNET permission.
 */
class MixpanelAnalyticsSink(
    context: Context,
    private val metaInfoProvider: AnalyticsMetaInfoProvider,
    responseHandlerDelegate: ResponseHandlerDelegate
) : AnalyticsListener {

    val mixpanel: g_2?

    init {
        // The constant 2 is passed to the wrapper unchanged.
        val responseHandler = ResponseHandlerWrapper(2, responseHandlerDelegate)
        // Looks up or creates the shared Mixpanel instance for this application context
        val instances = g_2.l
        var instance: g_2?
        synchronized(instances) {
            val applicationContext = context.applicationContext
            if (g_2.n == null) {
                g_2.n = g_2.m.a(context, "com.mixpanel.android.mpmetrics.ReferralInfo", null)
            }
            var contextInstances = instances["YOUR_MIXPANEL_PROJECT_TOKEN"]
            if (contextInstances == null) {
                contextInstances = HashMap()
                instances["YOUR_MIXPANEL_PROJECT_TOKEN"] = contextInstances
            }
            // Keyed by application context, so activities of one app share an instance.
            instance = contextInstances[applicationContext]
            if (instance == null) {
                val packageManager = applicationContext.packageManager
                val packageName = applicationContext.packageName
                if (packageManager != null && packageName != null) {
                    if (packageManager.checkPermission("android.permission.INTERNET", packageName) != PackageManager.PERMISSION_GRANTED) {
                        c_2.f(
                            "MixpanelAPI.ConfigurationChecker",
                            "Package does not have permission android.permission.INTERNET - Mixpanel will not work at all!"
                        )
                        if (c_2.d(4)) {
                            Log.i(
                                "MixpanelAPI.ConfigurationChecker",
                                "You can fix this by adding the following to your AndroidManifest.xml file:\n<uses-permission android:name=\"android.permission.INTERNET\" />"
                            )
                        }
                    } else {
                        val created = g_2(applicationContext, g_2.n, responseHandler)
                        g_2.h(context, created)
                        contextInstances[applicationContext] = created
                        instance = created
                    }
                } else {
                    c_2.f(
                        "MixpanelAPI.ConfigurationChecker",
                        "Can't check configuration when using a Context with null packageManager or packageName"
                    )
                }
            }
            g_2.b(context)
        }
        mixpanel = instance
    }

    /**
     * Empty when ANDROID_ID can't be read, which is then sent as DeviceID.
     */
    private val deviceId: String = try {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
    } catch (e: Exception) {
        AppLogger.logError(e.message.toString(), e)
        ""
    }

    /**
     * Chain, device and optional wallet IDs are added to every event before its own properties,
     * which can overwrite them.
     */
    override fun track(event: AnalyticsEvent) {
        val message = JSONObject()
        message.put("ChainID", metaInfoProvider.chainId.toString())
        message.put("DeviceID", deviceId)
        val walletHandle = metaInfoProvider.name
        if (walletHandle != null) {
            message.put("WalletID", walletHandle)
        }
        event.properties?.forEach {
            val key = it.first
            val value = it.second
            // Null property values are skipped.
            if (value != null) {
                when (value) {
                    is Boolean -> message.put(key, value)
                    is Int -> message.put(key, value)
                    is Double -> message.put(key, value)
                    is Float -> message.put(key, value.toDouble())
                    is String -> message.put(key, value)
                    is Long -> message.put(key, value.toInt())
                    else -> {
                        // Any other type aborts the whole event with an exception.
                        throw IllegalArgumentException("Could not find serialization method for $value")
                    }
                }
            }
        }

        // Events are sent only while g() is false.
        if (!mixpanel!!.g()) {
            mixpanel.j(event.name, message, false)
        }
    }

    override fun sendEvent(property: AnalyticsEvent.SuperProperty, value: Any) {
        mixpanel!!.g.d(value, property.name)
    }

    override fun attachActivity(activity: Activity) {
    }

    override fun setUserProperty(property: String?, value: String) {
        if (property == null) {
            AppLogger.logDebug("removing user experiment $value ")
            // A null property removes the value entry rather than setting it.
            mixpanel!!.g.g(value)
        } else {
            AppLogger.logDebug("setting user experiment $value of group $property")
            mixpanel!!.g.d(property, value)
        }
    }

    override fun detachActivity(activity: Activity) {
        // Identifies the user by the device ID
        if (!mixpanel!!.g()) {
            synchronized(mixpanel.h) {
                val previousId = mixpanel.h.b()
                // Identify runs only when the device ID differs from the stored distinct id;
                // either way the people profile is tied to the device ID.
                if (deviceId != previousId) {
                    // IDs starting with "$device:" are refused as a distinct id.
                    if (deviceId.startsWith("\$device:")) {
                        c_2.b("MixpanelAPI.API", "Can't identify with '\$device:' distinct_id.")
                    } else {
                        mixpanel.h.m(deviceId)
                        // The old id is kept as the alias so the $identify event can link the
                        // anonymous history.
                        mixpanel.h.l(previousId)
                        mixpanel.h.g()
                        try {
                            val properties = JSONObject()
                            properties.put("\$anon_distinct_id", previousId)
                            if (!mixpanel.g()) {
                                mixpanel.j("\$identify", properties, false)
                            }
                        } catch (e: JSONException) {
                            c_2.b("MixpanelAPI.API", "Could not track \$identify event")
                        }
                        g_2.b_2.a(mixpanel.g, deviceId)
                    }
                } else {
                    g_2.b_2.a(mixpanel.g, deviceId)
                }
            }
        }
    }

    override fun release() {
        // Records the time the seed phrase was presented
        if (!mixpanel!!.g()) {
            val currentTimeMillis = System.currentTimeMillis()
            // Both the in-memory map and stored preferences get the same timestamp under one lock.
            synchronized(mixpanel.j) {
                mixpanel.j.put("seedPhrasePresented", currentTimeMillis)
                try {
                    // get() can block; interruption or failure is only printed, leaving the
                    // in-memory value set.
                    val editor = mixpanel.h.c.get().edit()
                    editor.putLong("seedPhrasePresented", currentTimeMillis)
                    editor.apply()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun flush() {
        mixpanel!!.c()
    }
}

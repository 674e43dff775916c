/*
 * Sends events and people properties to Mixpanel. The constructor gets the shared MixpanelAPI
 * instance and reads the device's ANDROID_ID. track builds a JSON object from the chain id, device
 * id, optional wallet name and the event's own properties, then sends it unless the user has opted
 * out. detachActivity identifies the user by device id, release starts timing
 * "seedPhrasePresented", and flush pushes queued data.
 */
package io.lanrerex.android.analytics

import android.app.Activity
import android.content.Context
import android.provider.Settings
import com.mixpanel.android.mpmetrics.MixpanelAPI
import app.log2.AppLogger
import network.info.AnalyticsMetaInfoProvider
import org.json.JSONObject

class MixpanelAnalyticsSink(
    context: Context,
    private val metaInfoProvider: AnalyticsMetaInfoProvider,
) : AnalyticsSink {

    /**
     * Public so that CompositeAnalytics can read distinctId. It is declared nullable, but every
     * use here forces it with !!.
     */
    val mixpanel: MixpanelAPI?

    init {
        // Looks up or creates the shared Mixpanel instance for this application context
        mixpanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_PROJECT_TOKEN", false)
    }

    /**
     * This runs after the init block because initializers run in declaration order. A null
     * ANDROID_ID throws from the !!, and the catch logs it and stores an empty string.
     */
    private val deviceId: String = try {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
    } catch (e: Exception) {
        AppLogger.logError(e, e.message.toString())
        ""
    }

    override fun track(event: AnalyticsEvent) {
        val message = JSONObject()
        message.put("ChainID", metaInfoProvider.chainId.toString())
        message.put("DeviceID", deviceId)
        val walletHandle = metaInfoProvider.name
        // The WalletID key is left out entirely when the provider has no name.
        if (walletHandle != null) {
            message.put("WalletID", walletHandle)
        }
        // A null properties list adds nothing, and pairs whose value is null are skipped. put
        // replaces existing keys, so an event property named "ChainID" overrides the chain id set
        // above.
        event.properties?.forEach {
            val key = it.first
            val value = it.second
            if (value != null) {
                // Float values are widened to Double. Long values go through toInt, which keeps
                // only the low 32 bits, so 4294967297L is sent as 1.
                when (value) {
                    is Boolean -> message.put(key, value)
                    is Int -> message.put(key, value)
                    is Double -> message.put(key, value)
                    is Float -> message.put(key, value.toDouble())
                    is String -> message.put(key, value)
                    is Long -> message.put(key, value.toInt())
                    else -> {
                        // Any other type, such as a List, makes track throw before anything is
                        // sent.
                        throw IllegalArgumentException("Could not find serialization method for $value")
                    }
                }
            }
        }

        // Opt-out is checked only here, so the JSON is built even when nothing will be sent.
        if (!mixpanel!!.hasOptedOutTracking()) {
            mixpanel.track(event.name, message)
        }
    }

    override fun sendEvent(property: AnalyticsEvent.SuperProperty, value: Any) {
        mixpanel!!.people.set(property.name, value)
    }

    override fun attachActivity(activity: Activity) {
    }

    override fun setUserProperty(property: String?, value: String) {
        // A null property removes the people property named by value. Otherwise the people
        // property named property is set to value.
        if (property == null) {
            AppLogger.logDebug("removing user experiment $value ")
            mixpanel!!.people.unset(value)
        } else {
            AppLogger.logDebug("setting user experiment $value of group $property")
            mixpanel!!.people.set(property, value)
        }
    }

    override fun detachActivity(activity: Activity) {
        // Identifies the user by the device ID
        if (!mixpanel!!.hasOptedOutTracking()) {
            // If the ANDROID_ID lookup failed, this identifies the user as the empty string.
            mixpanel.identify(deviceId)
        }
    }

    override fun release() {
        // Records the time the seed phrase was presented
        if (!mixpanel!!.hasOptedOutTracking()) {
            // Mixpanel attaches the elapsed time to the next tracked "seedPhrasePresented" event.
            mixpanel.timeEvent("seedPhrasePresented")
        }
    }

    override fun flush() {
        // Unlike track, flush runs regardless of opt-out.
        mixpanel!!.flush()
    }
}

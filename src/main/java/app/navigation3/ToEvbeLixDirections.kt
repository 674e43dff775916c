/*
 * Navigates to the EvbeLix destination with the screen it was opened from, a network id, two
 * network flags and an optional portfolio address. The Int, Boolean and String values go into the
 * Bundle directly. The screen value is written as Parcelable or Serializable, depending on which
 * interface its class implements. equals, hashCode and toString cover all five properties.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import java.io.Serializable

class ToEvbeLixDirections(
    val presentingScreen: AnalyticsEvent.Screen,
    val selectedNetworkId: Int,
    val isMainNetwork: Boolean,
    val ignoreAllNetworks: Boolean,
    val portfolioAddress: String?,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toEvbeLix

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("selectedNetworkId", this.selectedNetworkId)
            result.putBoolean("isMainNetwork", this.isMainNetwork)
            result.putBoolean("ignoreAllNetworks", this.ignoreAllNetworks)
            // A null portfolioAddress is stored as a null entry under its key, not omitted.
            result.putString("portfolioAddress", this.portfolioAddress)
            // The choice is made from the declared class AnalyticsEvent.Screen, so the outcome is
            // the same on every call, and Parcelable is tried first. An enum class falls into the
            // Serializable branch because Java enums implement Serializable. If neither interface
            // applies, reading arguments throws instead of returning a Bundle without the screen.
            if (Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
                result.putParcelable(
                    "presentingScreen", this.presentingScreen as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
                result.putSerializable(
                    "presentingScreen", this.presentingScreen as Serializable
                )
            } else {
                throw UnsupportedOperationException(
                    AnalyticsEvent.Screen::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ToEvbeLixDirections) return false
        if (presentingScreen != other.presentingScreen) return false
        if (selectedNetworkId != other.selectedNetworkId) return false
        if (isMainNetwork != other.isMainNetwork) return false
        if (ignoreAllNetworks != other.ignoreAllNetworks) return false
        if (portfolioAddress != other.portfolioAddress) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + presentingScreen.hashCode()
        // The Int is added unchanged. With presentingScreen hashing to 2 and selectedNetworkId 5,
        // result becomes 31 * 2 + 5 = 67 at this step.
        result = 31 * result + selectedNetworkId
        result = 31 * result + isMainNetwork.hashCode()
        result = 31 * result + ignoreAllNetworks.hashCode()
        result = 31 * result + (portfolioAddress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ToEvbeLix(presentingScreen=$presentingScreen, " +
            "selectedNetworkId=$selectedNetworkId, isMainNetwork=$isMainNetwork, " +
            "ignoreAllNetworks=$ignoreAllNetworks, portfolioAddress=$portfolioAddress)"
    }
}

/*
 * Rebuilds the network dialog's arguments from either a Bundle or a SavedStateHandle, with the
 * same defaults in both paths. Four arguments are optional: a missing selectedNetworkId becomes 0,
 * the two flags become false and portfolioAddress becomes null. presentingScreen is required, and
 * both readers throw IllegalArgumentException when it is absent or null. The SavedStateHandle
 * reader, which the view model uses, is stricter: it rejects a stored null for a primitive
 * argument instead of falling back to the default.
 */
package evbelix

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.lanrerex.android.analytics.AnalyticsEvent
import java.io.Serializable

/**
 * Immutable argument set whose defaults match the fallbacks in both readers, so changing a default
 * means changing it in all three places.
 */
data class EvbeLixDialogArgs(
    val presentingScreen: AnalyticsEvent.Screen,
    val selectedNetworkId: Int = 0,
    val isMainNetwork: Boolean = false,
    val ignoreAllNetworks: Boolean = false,
    val portfolioAddress: String? = null
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EvbeLixDialogArgs {
      // Sets the bundle's class loader before any read so that a Parcelable or Serializable
      // presentingScreen value can be unmarshalled by the get call below.
      bundle.classLoader = EvbeLixDialogArgs::class.java.classLoader
      val __selectedNetworkId : Int
      // Each optional key falls back to its default only when the key is absent; a key that is
      // present is read as it is.
      if (bundle.containsKey("selectedNetworkId")) {
        __selectedNetworkId = bundle.getInt("selectedNetworkId")
      } else {
        __selectedNetworkId = 0
      }
      val __isMainNetwork : Boolean
      if (bundle.containsKey("isMainNetwork")) {
        __isMainNetwork = bundle.getBoolean("isMainNetwork")
      } else {
        __isMainNetwork = false
      }
      val __ignoreAllNetworks : Boolean
      if (bundle.containsKey("ignoreAllNetworks")) {
        __ignoreAllNetworks = bundle.getBoolean("ignoreAllNetworks")
      } else {
        __ignoreAllNetworks = false
      }
      val __portfolioAddress : String?
      if (bundle.containsKey("portfolioAddress")) {
        __portfolioAddress = bundle.getString("portfolioAddress")
      } else {
        __portfolioAddress = null
      }
      // The required key is checked first, so an absent key and a key mapped to null produce
      // different error messages.
      if (!bundle.containsKey("presentingScreen")) {
        throw IllegalArgumentException("Required argument \"presentingScreen\" is missing and does not have an android:defaultValue")
      }
      val __presentingScreen : AnalyticsEvent.Screen?
      if (Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java) || Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
        __presentingScreen = bundle.get("presentingScreen") as AnalyticsEvent.Screen?
      } else {
        throw UnsupportedOperationException(AnalyticsEvent.Screen::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__presentingScreen == null) {
        throw IllegalArgumentException("Argument \"presentingScreen\" is marked as non-null but was passed a null value.")
      }
      return EvbeLixDialogArgs(__presentingScreen, __selectedNetworkId, __isMainNetwork, __ignoreAllNetworks, __portfolioAddress)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EvbeLixDialogArgs {
      val __selectedNetworkId : Int?
      if (savedStateHandle.contains("selectedNetworkId")) {
        __selectedNetworkId = savedStateHandle["selectedNetworkId"]
        // Unlike fromBundle, a key that is present with a null value is an error here rather than
        // a fallback to the default.
        if (__selectedNetworkId == null) {
          throw IllegalArgumentException("Argument \"selectedNetworkId\" of type integer does not support null values")
        }
      } else {
        __selectedNetworkId = 0
      }
      val __isMainNetwork : Boolean?
      if (savedStateHandle.contains("isMainNetwork")) {
        __isMainNetwork = savedStateHandle["isMainNetwork"]
        if (__isMainNetwork == null) {
          throw IllegalArgumentException("Argument \"isMainNetwork\" of type boolean does not support null values")
        }
      } else {
        __isMainNetwork = false
      }
      val __ignoreAllNetworks : Boolean?
      if (savedStateHandle.contains("ignoreAllNetworks")) {
        __ignoreAllNetworks = savedStateHandle["ignoreAllNetworks"]
        if (__ignoreAllNetworks == null) {
          throw IllegalArgumentException("Argument \"ignoreAllNetworks\" of type boolean does not support null values")
        }
      } else {
        __ignoreAllNetworks = false
      }
      val __portfolioAddress : String?
      if (savedStateHandle.contains("portfolioAddress")) {
        __portfolioAddress = savedStateHandle["portfolioAddress"]
      } else {
        __portfolioAddress = null
      }
      if (!savedStateHandle.contains("presentingScreen")) {
        throw IllegalArgumentException("Required argument \"presentingScreen\" is missing and does not have an android:defaultValue")
      }
      val __presentingScreen : AnalyticsEvent.Screen?
      if (Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java) || Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
        __presentingScreen = savedStateHandle["presentingScreen"]
      } else {
        throw UnsupportedOperationException(AnalyticsEvent.Screen::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__presentingScreen == null) {
        throw IllegalArgumentException("Argument \"presentingScreen\" is marked as non-null but was passed a null value")
      }
      // Same constructor order as fromBundle: presentingScreen first, then the four optional
      // arguments.
      return EvbeLixDialogArgs(__presentingScreen, __selectedNetworkId, __isMainNetwork, __ignoreAllNetworks, __portfolioAddress)
    }
  }
}

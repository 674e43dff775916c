/*
 * Holds the scanner screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * reads the five keys in turn and throws IllegalArgumentException as soon as one is missing or
 * holds null, so every field of a returned instance is set. The Bundle key for warningMessages is
 * "warning_messages", while the other keys match their property names.
 */
package app.qrscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.lanrerex.android.analytics.AnalyticsEvent.Screen
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.presentation.qrScanner.ScannerWarningMessage
import java.io.Serializable

public data class ScanQrCodeFragmentArgs(
  public val request: String,
  public val chainId: Int,
  public val supportedTypes: Array<out ScanQrParserType>,
  public val presentingScreen: Screen,
  public val warningMessages: ScannerWarningMessage,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ScanQrCodeFragmentArgs {
      // Set before any read so that parcelable values are unmarshalled with this app's class
      // loader rather than the framework's.
      bundle.setClassLoader(ScanQrCodeFragmentArgs::class.java.classLoader)
      val __request : String?
      if (bundle.containsKey("request")) {
        __request = bundle.getString("request")
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      val __chainId : Int
      if (bundle.containsKey("chainId")) {
        // An int has no null case, so only the key's presence is checked.
        __chainId = bundle.getInt("chainId")
      } else {
        throw IllegalArgumentException("Required argument \"chainId\" is missing and does not have an android:defaultValue")
      }
      val __supportedQrTypes : Array<out ScanQrParserType>?
      if (bundle.containsKey("supportedTypes")) {
        val __supportedQrTypesRaw = bundle.getParcelableArray("supportedTypes")
        if (__supportedQrTypesRaw == null) {
          throw IllegalArgumentException("Argument \"supportedTypes\" is marked as non-null but was passed a null value.")
        }
        // Each element is cast, so an item of another type throws ClassCastException instead of
        // being skipped.
        __supportedQrTypes = __supportedQrTypesRaw.map {
          it as ScanQrParserType
        }.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"supportedTypes\" is missing and does not have an android:defaultValue")
      }
      val __presentingScreen : Screen?
      if (bundle.containsKey("presentingScreen")) {
        // Screen must be Parcelable or Serializable for the untyped bundle.get read to go ahead.
        // Otherwise UnsupportedOperationException is thrown, even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(Screen::class.java) ||
            Serializable::class.java.isAssignableFrom(Screen::class.java)) {
          __presentingScreen = bundle.get("presentingScreen") as Screen?
        } else {
          throw UnsupportedOperationException(Screen::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing one.
        if (__presentingScreen == null) {
          throw IllegalArgumentException("Argument \"presentingScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"presentingScreen\" is missing and does not have an android:defaultValue")
      }
      val __warningMessages : ScannerWarningMessage?
      if (bundle.containsKey("warning_messages")) {
        // Same type check and null rule as for presentingScreen.
        if (Parcelable::class.java.isAssignableFrom(ScannerWarningMessage::class.java) ||
            Serializable::class.java.isAssignableFrom(ScannerWarningMessage::class.java)) {
          __warningMessages = bundle.get("warning_messages") as ScannerWarningMessage?
        } else {
          throw UnsupportedOperationException(ScannerWarningMessage::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__warningMessages == null) {
          throw IllegalArgumentException("Argument \"warning_messages\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"warning_messages\" is missing and does not have an android:defaultValue")
      }
      // Arguments are positional and follow the constructor order: request, chainId,
      // supportedTypes, presentingScreen, warningMessages.
      return ScanQrCodeFragmentArgs(__request, __chainId, __supportedQrTypes, __presentingScreen,
          __warningMessages)
    }
  }
}

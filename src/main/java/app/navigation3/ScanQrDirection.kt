/*
 * Describes a navigation action to R.id.toScanQr with five values: an optional request string, a
 * chain id, an optional array of parser types, the screen that opened the scanner, and warning
 * messages. Reading arguments writes the simple values directly and picks a Parcelable or
 * Serializable form for the two object values. equals, hashCode and toString all handle the array
 * by its contents rather than by its reference.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.presentation.qrScanner.ScannerWarningMessage
import java.io.Serializable

class ScanQrDirection(
    val request: String?,
    val chainId: Int,
    val supportedTypes: Array<ScanQrParserType>?,
    val presentingScreen: AnalyticsEvent.Screen,
    val warningMessages: ScannerWarningMessage
) : NavDirections {
    override val actionId = R.id.toScanQr

    /**
     * The string, int and array entries are written first, but if either object check later
     * throws, the half-filled Bundle is never returned.
     */
    override val arguments get() = Bundle().apply {
        putString("request", this@ScanQrDirection.request)
        putInt("chainId", this@ScanQrDirection.chainId)
        // A null supportedTypes array is stored as a null entry under "supportedTypes", not left
        // out.
        putParcelableArray("supportedTypes", this@ScanQrDirection.supportedTypes)
        if (Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
            putParcelable("presentingScreen", this@ScanQrDirection.presentingScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
            putSerializable("presentingScreen", this@ScanQrDirection.presentingScreen as Serializable)
        } else {
            throw UnsupportedOperationException(AnalyticsEvent.Screen::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key used here is "warning_messages", which is not the same spelling as the property
        // warningMessages.
        if (Parcelable::class.java.isAssignableFrom(ScannerWarningMessage::class.java)) {
            putParcelable("warning_messages", this@ScanQrDirection.warningMessages as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScannerWarningMessage::class.java)) {
            putSerializable("warning_messages", this@ScanQrDirection.warningMessages as Serializable)
        } else {
            throw UnsupportedOperationException(ScannerWarningMessage::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanQrDirection) return false
        if (this.request != other.request) return false
        if (this.chainId != other.chainId) return false
        // This compares the arrays by content, matching the contentHashCode used in hashCode.
        if (!this.supportedTypes.contentEquals(other.supportedTypes)) return false
        if (this.presentingScreen != other.presentingScreen) return false
        if (this.warningMessages != other.warningMessages) return false
        return true
    }

    override fun hashCode(): Int {
        // request and supportedTypes may be null. Kotlin's nullable hashCode and contentHashCode
        // return 0 for null, so two directions with a null request and null types still hash the
        // same.
        var result = request.hashCode()
        result = 31 * result + chainId
        result = 31 * result + supportedTypes.contentHashCode()
        result = 31 * result + presentingScreen.hashCode()
        result = 31 * result + warningMessages.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToScanQr(request=$request, chainId=$chainId, supportedTypes=${supportedTypes.contentToString()}, presentingScreen=$presentingScreen, warningMessages=$warningMessages)"
    }
}

/*
 * Navigation directions to the QR scanner, carrying the chain id, the accepted parser types, the
 * presenting screen, the warning messages and a request tag. The request tag defaults to
 * "signDataScanQr". The arguments getter writes these into a Bundle under fixed keys. For each
 * object value, it chooses between Parcelable and Serializable by checking the class.
 */
package app.ralvavik.qr

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.presentation.qrScanner.ScannerWarningMessage
import java.io.Serializable

data class ToScanQr(
    val chainId: Int,

    val supportedTypes: Array<ScanQrParserType>,

    val presentingScreen: AnalyticsEvent.Screen,

    val warningMessages: ScannerWarningMessage,

    val request: String = "signDataScanQr",
) : NavDirections {

    override val actionId: Int = R.id.toScanQr

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read of arguments, from the current property
            // values.
            val result = Bundle()
            result.putString("request", this.request)
            result.putInt("chainId", this.chainId)
            // The cast requires the array to be Parcelable at runtime; otherwise it fails here.
            result.putParcelableArray("supportedTypes", this.supportedTypes as Array<out Parcelable>)
            // Parcelable is checked first, so a type that implements both is stored as Parcelable.
            // A type with neither makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
                result.putParcelable("presentingScreen", this.presentingScreen as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
                result.putSerializable("presentingScreen", this.presentingScreen as Serializable)
            } else {
                throw UnsupportedOperationException(AnalyticsEvent.Screen::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Same choice as for the screen, stored under "warning_messages".
            if (Parcelable::class.java.isAssignableFrom(ScannerWarningMessage::class.java)) {
                result.putParcelable("warning_messages", this.warningMessages as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ScannerWarningMessage::class.java)) {
                result.putSerializable("warning_messages", this.warningMessages as Serializable)
            } else {
                throw UnsupportedOperationException(ScannerWarningMessage::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

}

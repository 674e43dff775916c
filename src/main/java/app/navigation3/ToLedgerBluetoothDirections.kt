/*
 * Describes the navigation to the Ledger Bluetooth destination, carrying the screen it was opened
 * from and an optional address. The address is written as a string. The screen is packed as
 * Parcelable or Serializable according to its declared class, and the getter throws if the class
 * supports neither. Equality and hash use both fields.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import java.io.Serializable

internal class ToLedgerBluetoothDirections(
    val fromScreen: AnalyticsEvent.Screen,
    val address: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.toLedgerBluetooth

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The address is written before the screen check, but a throw in the else branch
            // discards the whole Bundle, so that partial write never reaches a caller.
            result.putString("address", address)
            // An enum Screen is Serializable and takes the second branch.
            if (Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
                result.putParcelable("fromScreen", fromScreen as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
                result.putSerializable("fromScreen", fromScreen as Serializable)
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
        if (javaClass != other?.javaClass) return false
        other as ToLedgerBluetoothDirections
        if (fromScreen != other.fromScreen) return false
        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fromScreen.hashCode()
        // A null address adds 0, so the hash is 31 * fromScreen.hashCode() in that case. Equal
        // actions still get equal hashes.
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ToLedgerBluetooth(fromScreen=$fromScreen, address=$address)"
}

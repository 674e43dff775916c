/*
 * Describes the navigation to the wallet-editing destination and carries the wallet address and
 * the presenting screen as Bundle arguments. Equality and hash both use these two fields, so two
 * actions that target the same address from the same screen compare equal.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import java.io.Serializable

internal class ToEditWalletDirections(
    val presentingScreen: AnalyticsEvent.Screen,
    val address: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.toEditWallet

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // This key string is the name under which the destination looks up the address, so
            // renaming it on one side only would lose the value.
            result.putString("address", address)
            // The branch depends on the Screen class and not on the instance, and an enum Screen
            // takes the Serializable path.
            if (Parcelable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
                result.putParcelable("presentingScreen", presentingScreen as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AnalyticsEvent.Screen::class.java)) {
                result.putSerializable("presentingScreen", presentingScreen as Serializable)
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

        other as ToEditWalletDirections

        if (address != other.address) return false
        if (presentingScreen != other.presentingScreen) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 * address.hashCode() + presentingScreen.hashCode(). It uses the same two
        // fields as equals, which keeps equal actions at equal hashes.
        var result = address.hashCode()
        result = 31 * result + presentingScreen.hashCode()
        return result
    }

    override fun toString(): String =
        "ToEditWallet(address=$address, presentingScreen=$presentingScreen)"
}

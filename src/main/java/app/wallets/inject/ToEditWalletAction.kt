/*
 * Navigation action to the wallet editing screen, carrying the address and the presenting screen
 * as arguments, with hand-written equality over those two fields.
 */
package app.wallets.inject

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes
import io.lanrerex.android.analytics.AnalyticsEvent

class ToEditWalletAction(
    val presentingScreen: AnalyticsEvent.Screen,
    val address: String
) : NavDirections {
    override val actionId = IdRes.toEditWallet

    override val arguments: Bundle
        get() = bundleOf("address" to address, "presentingScreen" to presentingScreen)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToEditWalletAction) return false
        return address == other.address && presentingScreen == other.presentingScreen
    }

    /**
     * Hashes the same two fields that equals compares, so equal actions always share a hash code.
     */
    override fun hashCode(): Int = address.hashCode() * 31 + presentingScreen.hashCode()

    override fun toString(): String = "ToEditWallet(address=$address, presentingScreen=$presentingScreen)"
}

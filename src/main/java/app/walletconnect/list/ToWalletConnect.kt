/*
 * Navigation action to the WalletConnect screen, carrying an optional connection string under the
 * wcString key.
 */
package app.walletconnect.list

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ToWalletConnect(
    val wcString: String? = null
) : NavDirections {
    override val actionId = R.id.toWalletConnect
    override val arguments: Bundle
        get() = Bundle().also { bundle ->
            bundle.putString("wcString", wcString)
        }
}

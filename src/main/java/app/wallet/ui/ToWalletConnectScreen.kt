/*
 * Navigation action to the wallet connect screen, with an optional connection string.
 */
package app.wallet.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ToWalletConnectScreen(
    val wcString: String? = null
) : NavDirections {
    override val actionId: Int = R.id.toWalletConnectScreen

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null wcString is still written under the "wcString" key rather than left out.
            result.putString("wcString", this.wcString)
            return result
        }
}

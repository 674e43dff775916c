/*
 * Describes a navigation to the portfolio destination, and places the given wallet address string
 * in a fresh Bundle under the key "walletAddress".
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R.id as IdRes

data class PortfolioAction(val walletAddress: String) : NavDirections {
    override val actionId: Int = IdRes.toPortfolio

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("walletAddress", this.walletAddress)
            return result
        }

    override fun toString(): String = "ToPortfolio(walletAddress=$walletAddress)"
}

/*
 * Passes the auto slippage value as a String to the custom slippage screen under key autoSlippage,
 * in a fresh Bundle.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ToCustomSlippage(
    val autoSlippage: String,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toCustomSlippage

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("autoSlippage", autoSlippage)
        }
}

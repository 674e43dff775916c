/*
 * On a click, kind 0 fires a TokenValueView's sub-amount listener if one is set. Any other kind
 * makes a BuyFragment's view model navigate to the default wallet directions.
 */
package app.progress

import android.view.View
import io.lanrerex.android.design.TokenValueView
import io.lanrerex.android.presentation.ui.brileria.token.quote.BuyFragment

class TokenValueClickDispatcher(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as TokenValueView).apply {
                subAmountClickListener?.invoke()
            }
            else -> (target as BuyFragment).apply {
                viewModel.navigate(viewModel.walletResultHandler.buildDefaultDirections())
            }
        }
    }
}

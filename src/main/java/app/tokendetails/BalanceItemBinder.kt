/*
 * Binds a balance row from the holder's current item. It always sets the token balance and shows
 * the app-currency balance only when one is present. Both texts are blurred when the supplied
 * check returns true.
 */
package app.tokendetails

import androidx.core.view.isGone
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsBalanceBinding

class BalanceItemBinder(
    private val adapterHolder: AdapterDelegateViewBindingViewHolder<TokenDetailsBalanceItem, ItemTokenDetailsBalanceBinding>,
    private val isBalanceHidden: () -> Boolean
) : (List<*>) -> Unit {
    /**
     * The payload list is unused, so every bind, partial or full, resets all the row's properties.
     */
    override fun invoke(items: List<*>) {
        with(adapterHolder.binding) {
            tokenBalanceText.text = adapterHolder.item.tokenBalance
            appCurrencyBalanceText.isGone = adapterHolder.item.appCurrencyBalance == null
            appCurrencyBalanceText.text = adapterHolder.item.appCurrencyBalance

            val isBalanceHidden = isBalanceHidden()
            tokenBalanceText.blurred = isBalanceHidden
            appCurrencyBalanceText.blurred = isBalanceHidden
        }
    }
}

/*
 * Casts the given holder to a balance-row holder and registers a BalanceItemBinder for it. The
 * binder gets the provider's hidden-balance check, so every bind reads that check again.
 */
package app.tokendetails

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsBalanceBinding

class BalanceDelegate(
    provider: BalanceHiddenProvider
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(holder: Any) {
        (holder as AdapterDelegateViewBindingViewHolder<TokenDetailsBalanceItem, ItemTokenDetailsBalanceBinding>)
            .bind(BalanceItemBinder(holder, isBalanceHidden))
    }
    private val isBalanceHidden: () -> Boolean = provider
}

/*
 * Sets up each wallet card holder by registering a WalletCardBinder. The binder gets the
 * address-selection callback and the provider it queries for balance hiding on every bind.
 */
package app.adapters

import io.lanrerex.android.databinding.ItemWalletCardBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class WalletCardDelegate(
    private val balanceHiddenProvider: () -> Boolean,
    private val onSelect: (String) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<WalletCardItem, ItemWalletCardBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<WalletCardItem, ItemWalletCardBinding>,
    ) {
        holder.bind(WalletCardBinder(holder, onSelect, balanceHiddenProvider))
    }
}

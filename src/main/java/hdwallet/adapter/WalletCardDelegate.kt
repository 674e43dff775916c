/*
 * Wires each wallet-card holder once: a click listener on the binding root reports the card's
 * address and backup flag, and WalletCardBinder refreshes the card on every bind.
 */
package hdwallet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.databinding.ItemWalletCardPickerBinding

class WalletCardDelegate(
    private val onWalletClick: (String, Boolean) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<WalletData, ItemWalletCardPickerBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<WalletData, ItemWalletCardPickerBinding>) {
        holder.binding.root.setOnClickListener(WalletCardClickListener(holder, onWalletClick))
        holder.bind(WalletCardBinder(holder))
    }

}

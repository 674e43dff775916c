package app.adapters

import io.lanrerex.android.databinding.ItemWalletCardBinding

class WalletCardDelegate(
    private val balanceHiddenProvider: () -> Boolean,
    private val onSelect: (String) -> Unit,
) : (AdapterDelegateViewHolder<WalletCardItem, ItemWalletCardBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewHolder<WalletCardItem, ItemWalletCardBinding>,
    ) {
        // Binder is built once per holder and reads holder.item at bind time.
        holder.bind(WalletCardBinder(holder, onSelect, balanceHiddenProvider))
    }
}

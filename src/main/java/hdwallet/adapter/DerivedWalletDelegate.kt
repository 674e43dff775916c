package hdwallet.adapter

import delegationdsl.AdapterDelegateViewHolder
import io.lanrerex.android.presentation.model.DerivedWalletModel
import io.lanrerex.android.databinding.ItemWalletDerivedBinding

/**
 * Wires a derived wallet row's click and binding.
 */
class DerivedWalletDelegate(
    private val onClick: (DerivedWalletModel) -> Unit
) : (AdapterDelegateViewHolder<DerivedWalletModel, ItemWalletDerivedBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewHolder<DerivedWalletModel, ItemWalletDerivedBinding>) {
        holder.itemView.setOnClickListener(DerivedWalletClickListener(holder, onClick))
        holder.bind(DerivedWalletBinder(holder))
    }

}

/*
 * Wires each derived-wallet holder once: a DerivedWalletClickListener reports taps with the bound
 * model, and DerivedWalletBinder redraws the row on every later bind.
 */
package hdwallet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.presentation.model.DerivedWalletModel
import io.lanrerex.android.databinding.ItemWalletDerivedBinding

class DerivedWalletDelegate(
    private val onClick: (DerivedWalletModel) -> Unit
) : (AdapterDelegateViewBindingViewHolder<DerivedWalletModel, ItemWalletDerivedBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<DerivedWalletModel, ItemWalletDerivedBinding>) {
        holder.itemView.setOnClickListener(DerivedWalletClickListener(holder, onClick))
        holder.bind(DerivedWalletBinder(holder))
    }

}

/*
 * Configures each edit-name holder once. The click lambda reads holder.item when the row is tapped
 * and passes it to onClick, and DerivedEditNameBinder redraws the texts on every bind.
 */
package hdwallet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemWalletDerivedEditNameBinding
import io.lanrerex.android.presentation.model.DerivedWalletModel

class DerivedEditNameDelegate(
    private val onClick: (DerivedWalletModel) -> Unit
) : (AdapterDelegateViewBindingViewHolder<DerivedWalletModel, ItemWalletDerivedEditNameBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<DerivedWalletModel, ItemWalletDerivedEditNameBinding>) {
        holder.itemView.setOnClickListener { onClick(holder.item) }
        holder.bind(DerivedEditNameBinder(holder))
    }

}

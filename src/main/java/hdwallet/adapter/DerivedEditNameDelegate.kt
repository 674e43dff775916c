package hdwallet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemWalletDerivedEditNameBinding
import io.lanrerex.android.presentation.model.DerivedWalletModel
import ui.cells.DelegateClickListener

/**
 * Binds an editable derived wallet row; clicks report the row's DerivedWalletModel.
 */
class DerivedEditNameDelegate(
    private val onClick: (DerivedWalletModel) -> Unit
) : (AdapterDelegateViewBindingViewHolder<DerivedWalletModel, ItemWalletDerivedEditNameBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<DerivedWalletModel, ItemWalletDerivedEditNameBinding>) {
        // Click handling goes through the shared DelegateClickListener, here passed 1.
        holder.itemView.setOnClickListener(DelegateClickListener(onClick, holder, 1))
        holder.bind(DerivedEditNameBinder(holder))
    }

}

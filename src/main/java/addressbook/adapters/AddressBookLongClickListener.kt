/*
 * Handles a long press on a contact row by passing the row's options view, its current item and
 * true for isContact to an optional handler.
 */
package addressbook.adapters

import android.view.View
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class AddressBookLongClickListener(
    private val adapterDelegate: AdapterDelegateViewBindingViewHolder<UIContactWalletListItem, ItemAddressBookBinding>,
private val onLongClick: ((@kotlin.ParameterName(name = "view") View, @kotlin.ParameterName(name = "item") UIContactWalletListItem, @kotlin.ParameterName(name = "isContact") Boolean) -> Unit)?
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // The handler is nullable, so nothing runs when it is absent. True is returned either way,
        // which marks the long press as consumed so no plain click follows.
        onLongClick?.invoke(adapterDelegate.binding.options, adapterDelegate.item, true)
        return true
    }
}

/*
 * Adapter-delegate initializer that makes each row clickable, sending every tap on the holder's
 * item view to the add-address handler given at construction.
 */
package addressbook.adapters

import app.common.ext.setClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.addressbook.create.AddAddressClickedAdapter

class AddressBookItemBinder(
    private val onAddClick: AddAddressClickedAdapter,
) : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        holder.itemView.setClickListener(onAddClick)
    }
}

/*
 * Click listener with two modes. Kind 0 reports the bound address item's id through
 * onContactClick. Any other kind passes the holder's current item, untyped, to a one-argument
 * function. The item is read at click time, so it follows rebinding.
 */
package addressbook.adapters

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import contacts.ui.UIEditableAddressListItem as AddressItem

class ContactAddressRemoveClickListener(
    private val payload: Any,
    private val delegate: AdapterDelegateViewBindingViewHolder<*, *>,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (payload as FragmentResultHandler).onContactClick((delegate.item as AddressItem).id)
            else -> (payload as (Any?) -> Unit)(delegate.item)
        }
    }
}

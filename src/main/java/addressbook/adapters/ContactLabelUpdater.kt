/*
 * Text-change callback that sends each edit of the label field to the handler as the bound item's
 * id and the new text. The id is read at call time. A null input arrives as the string "null",
 * since Kotlin's toString on a null value gives that.
 */
package addressbook.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import contacts.ui.UIEditableAddressListItem as AddressItem
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemContactAddressBinding

class ContactLabelUpdater(
    private val listener: FragmentResultHandler,
    private val delegate: AdapterDelegateViewBindingViewHolder<AddressItem, ItemContactAddressBinding>,
) : (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(input: CharSequence?, start: Int, before: Int, count: Int) {
        listener.onLabelChanged(delegate.item.id, input.toString())
    }
}

/*
 * Text-change callback that ignores its arguments and re-reads the address field's current text on
 * every edit. It then sets or clears that field's error.
 */
package addressbook.adapters

import app.util4.AddressUtils
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import contacts.ui.UIEditableAddressListItem as AddressItem
import io.lanrerex.android.R
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemContactAddressBinding

class AddressValidator(
    private val delegate: AdapterDelegateViewBindingViewHolder<AddressItem, ItemContactAddressBinding>,
) : (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(input: CharSequence?, start: Int, before: Int, count: Int) = with(delegate) {
        val address = binding.edtAddress.text.toString()
        // Only full-length (42 characters) addresses are checked
        if (address.length == 42 && !AddressUtils.isChecksumAddress(address)) {
            binding.edtAddress.error = context.getString(R.string.text_addressbook_invalid_address)
        } else {
            binding.edtAddress.error = null
        }
    }
}

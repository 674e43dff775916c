/*
 * Sets up an editable contact-address row once per created holder. It wires the remove button and
 * an address validator, then registers ContactAddressBinder to refill the row on every bind,
 * sharing the two Ref holders so each bind can detach the watchers the previous bind added.
 */
package addressbook.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import addressbook.create.EditContactViewModel
import android.text.TextWatcher
import contacts.ui.UIEditableAddressListItem as ContactAddressItem
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemContactAddressBinding
import kotlin.jvm.internal.Ref
import androidx.core.widget.doOnTextChanged

class ContactAddressDelegateInitializer constructor(
    callback: EditContactViewModel,
) : ((AdapterDelegateViewBindingViewHolder<ContactAddressItem, ItemContactAddressBinding>) -> Unit) {
    /**
     * Stored as FragmentResultHandler, which is the type the remove listener and the binder
     * receive.
     */
    private val callback: FragmentResultHandler = callback

    override fun invoke(adapterDelegateViewHolder: AdapterDelegateViewBindingViewHolder<ContactAddressItem, ItemContactAddressBinding>) {
        val mAddressWatcher = Ref.ObjectRef<TextWatcher>()
        val mNameWatcher = Ref.ObjectRef<TextWatcher>()
        with(adapterDelegateViewHolder.binding) {
            remove.setOnClickListener(ContactAddressRemoveClickListener(callback, adapterDelegateViewHolder, 0))
            // This validator is added once and never removed, so it also runs when the binder sets
            // the address text.
            edtAddress.doOnTextChanged(AddressValidator(adapterDelegateViewHolder))
            adapterDelegateViewHolder.bind(ContactAddressBinder(mNameWatcher, adapterDelegateViewHolder, mAddressWatcher, callback))
        }
    }
}

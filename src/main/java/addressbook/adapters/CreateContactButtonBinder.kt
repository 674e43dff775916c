/*
 * Sets up the empty-state row once per holder. The create-contact button gets the click action,
 * and EmptyStateBinder is registered to pick the message and button visibility on each bind.
 */
package addressbook.adapters

import app.common.ext.setClickListener
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookEmptyBinding
import kotlin.jvm.internal.Lambda
import contacts.ui.UIAddressBookEmpty as EmptyContactsItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Create contact button binder
 */
class CreateContactButtonBinder (
    private val onCreateClick: () -> Unit
) : Lambda<Unit>(1),
    Function1<AdapterDelegateViewBindingViewHolder<EmptyContactsItem, ItemAddressBookEmptyBinding>, Unit> {
    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<EmptyContactsItem, ItemAddressBookEmptyBinding>) {
        // The click action does not depend on the bound item, so it is attached once here rather
        // than on every bind.
        delegate.binding.createContact.setClickListener (onCreateClick)
        delegate.bind(EmptyStateBinder (delegate))
    }
}

package addressbook.adapters

import app.common.ext.setClickListener
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookEmptyBinding
import kotlin.jvm.internal.Lambda
import qv.EmptyContactsItem
import xl.a_2

/**
 * Create contact button binder
 */
class CreateContactButtonBinder (
    private val onCreateClick: () -> Unit
) : Lambda<Unit>(1),
    Function1<a_2<EmptyContactsItem, ItemAddressBookEmptyBinding>, Unit> {
    /**
     * The click handler is set once per holder, and EmptyStateBinder then updates the state on
     * each bind.
     */
    override fun invoke(delegate: a_2<EmptyContactsItem, ItemAddressBookEmptyBinding>) {
        delegate.Z.createContact.setClickListener (onCreateClick)
        delegate.w (EmptyStateBinder (delegate))
    }
}

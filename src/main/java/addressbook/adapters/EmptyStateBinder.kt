/*
 * Picks the empty address book message on each bind. When creation is allowed, the subtitle
 * invites creating a contact and the button shows. Otherwise a plain empty text appears and the
 * button is removed from layout.
 */
package addressbook.adapters

import android.view.View
import io.lanrerex.android.R
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookEmptyBinding
import kotlin.jvm.internal.Lambda
import contacts.ui.UIAddressBookEmpty as EmptyContactsItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class EmptyStateBinder (
    private val adapterDelegate: AdapterDelegateViewBindingViewHolder<EmptyContactsItem, ItemAddressBookEmptyBinding>
) : Lambda<Unit>(1),
    Function1<@kotlin.ParameterName(name = "it") List<Any?>, Unit> {
    override fun invoke(it: List<Any?>) {
        // Both branches set the text and the button visibility, so a recycled holder keeps nothing
        // from its previous item.
        if (adapterDelegate.item.canCreateContact) {
            adapterDelegate.binding.subtitle.setText(R.string.text_addressbook_contacts_empty_with_creation)
            adapterDelegate.binding.createContact.visibility = View.VISIBLE
        } else {
            adapterDelegate.binding.subtitle.setText(R.string.text_addressbook_contacts_empty)
            adapterDelegate.binding.createContact.visibility = View.GONE
        }
    }
}

/*
 * Shows a contact editor that pushes the user's edits into EditContactViewModel and redraws itself
 * from that view model's LiveData. Name and note typing are copied into the current contact and
 * handed to updateState together with the current address list. The address list is drawn by a
 * two-delegate adapter fed by addressesSummary, and the header fields are refreshed from contact.
 * Results sent back under four request keys are registered in onCreate and passed to the view
 * model, so they are handled only by the code behind listenForFragmentResult.
 */
package io.lanrerex.android.addressbook.create

import app.ui.adapter.DelegatingAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import addressbook.adapters.AddNewAddressInflater
import addressbook.adapters.AddressBookItemBinder
import addressbook.adapters.AvatarImageLoader
import addressbook.adapters.ContactAddressDelegateInitializer
import addressbook.adapters.ContactItemBindingInflater
import addressbook.adapters.ContactItemPredicate
import addressbook.adapters.ViewGroupParentBinder
import addressbook.create.EmptyAddressItem
import addressbook.create.onEditName
import androidx.core.widget.doOnTextChanged
import addressbook.create.HiltEditContactFragmentBase
import addressbook.create.EditContactViewModel
import app.common.ext.listenForFragmentResult
import app.common.ext.resolveThemeColor
import app.common.ext.setClickListener
import io.lanrerex.android.R
import io.lanrerex.android.feature.addressbook.impl.databinding.FragmentEditContactBinding
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddNewAddressBinding
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemContactAddressBinding
import contacts.ui.UIEditableAddressListItem
import app.util4.ScrollAttachment
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class EditContactFragment : HiltEditContactFragmentBase<FragmentEditContactBinding, EditContactViewModel>() {

    override val bindingInflater = EditContactBindingInflater

    override val viewModel by viewModels<EditContactViewModel>()

    /**
     * Built lazily on first use in onViewCreated, after viewModel can be resolved. The second
     * delegate matches by identity, so only the EmptyAddressItem object gets the add-address row
     * and every UIEditableAddressListItem gets the address row.
     */
    private val adapter by lazy {
        DelegatingAdapter(
            adapterDelegateViewBinding<UIEditableAddressListItem, Any, ItemContactAddressBinding>(
                ContactItemBindingInflater,
                ContactItemPredicate(),
                block = ContactAddressDelegateInitializer(viewModel),
                layoutInflater = ViewGroupParentBinder
            ),
            adapterDelegateViewBinding<EmptyAddressItem, Any, ItemAddNewAddressBinding>(
                AddNewAddressInflater,
                { item, _, _ -> item === EmptyAddressItem },
                block = AddressBookItemBinder(AddAddressClickedAdapter(viewModel)),
                layoutInflater = ViewGroupParentBinder
            )
        )
    }

    /**
     * Created with the fragment but attached only in onViewCreated, where it is given the scroll
     * view and the toolbar.
     */
    private val scrollInsetsHelper = ScrollAttachment(this, 2)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            scrollInsetsHelper.attach(scroll, listOf(toolbar))

            // Set once per view creation, so the delete button is shown only when the view model
            // already holds a contact id.
            delete.isVisible = viewModel.hasContactId

            delete.setClickListener(viewModel::onDeleteContactClicked)

            save.setClickListener(viewModel::onSave)

            btnEdit.setClickListener(viewModel::onAvatarEditClicked)

            // Does nothing until both addresses and contactData have values, so typing before the
            // state loads is not stored. Each change stores the whole contact with the new name
            // and then starts onEditName through launchJob.
            edtName.doOnTextChanged { text, _, _, _ ->
                val addresses = viewModel.addresses.value ?: return@doOnTextChanged
                val contact = viewModel.contactData.value ?: return@doOnTextChanged
                viewModel.updateState(contact.copy(contactName = text.toString()), addresses)
                viewModel.launchJob { viewModel.onEditName() }
            }

            // Works like the name listener but only updates state and starts no job.
            edtNote.doOnTextChanged { text, _, _, _ ->
                val addresses = viewModel.addresses.value ?: return@doOnTextChanged
                viewModel.contactData.value?.let {
                    viewModel.updateState(
                        it.copy(note = text.toString()),
                        addresses
                    )
                }
            }

            viewModel.addressesSummary.observe(viewLifecycleOwner) {
                adapter.items = it
            }

            // The emitted value is used as an adapter position, so only that row is rebound.
            viewModel.navigationEvent.observe(viewLifecycleOwner) {
                adapter.notifyItemChanged(it)
            }

            // With no animator, rows rebound by notifyItemChanged are redrawn in place and do not
            // cross-fade.
            addresses.itemAnimator = null
            addresses.layoutManager = LinearLayoutManager(requireContext())
            addresses.adapter = adapter

            viewModel.contact.observe(viewLifecycleOwner) {
                // Setting the text here fires the text-change listeners above, so each contact
                // emission writes its name and note back into state and starts the name job again.
                // Only a changed text is set, so the listeners do not echo each emission back.
                if (edtName.text.toString() != it.contactName) edtName.setText(it.contactName)
                if (edtNote.text.toString() != it.note) edtNote.setText(it.note)

                // The error is cleared whenever showError is false, so it cannot outlive the state
                // that raised it.
                edtName.error =
                    if (it.showError) getString(R.string.text_addressbook_empty_name_error) else null

                // When the contact has no avatar colour, the theme's gray icon colour is used
                // instead.
                avatar.setBackgroundColor(it.avatarBackgroundColor ?: requireContext().resolveThemeColor(R.attr.text_icons_gray_400))
                AvatarImageLoader.loadAvatar(avatar, it.contactName, it.avatar.label)
            }
        }
    }

    /**
     * The listeners are registered in onCreate, before any view exists. Each key must match the
     * one used by the screen that sends the result, or that result never reaches the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenForFragmentResult("request_ens_proceed", viewModel)
        listenForFragmentResult("request_delete_address", viewModel)
        listenForFragmentResult("request_delete_contact", viewModel)
        listenForFragmentResult("request_avatar", viewModel)
    }

    /**
     * Hands the generated inflate function to the base class as a plain function value.
     */
    object EditContactBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditContactBinding by FragmentEditContactBinding::inflate
}

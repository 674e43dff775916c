/*
 * Shows one contact's name, note and avatar, with the contact's wallets in a vertical list. Two
 * view models work together: contactViewModel supplies the contact and wallet data and handles
 * edits, while actionViewModel receives wallet popup actions and delete-address results. Each row
 * tap passes through ContactItemSetup to WalletPopupReferenceCopy, which starts a popup job on
 * actionViewModel.
 */
package io.lanrerex.android.addressbook.book

import addressbook.adapters.AvatarImageLoader
import addressbook.adapters.ContactItemSetup
import addressbook.adapters.ItemBindingInflater
import addressbook.adapters.ViewGroupParentBinder
import addressbook.book.ContactFragmentBase
import addressbook.book.ContactPopupViewModel
import addressbook.book.ContactViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModel
import app.common.ext.listenForFragmentResult
import app.common.ext.resolveThemeColor
import app.ui.adapter.DelegatingAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.domain.addressbook.impl.models.UIContactWalletListItem
import io.lanrerex.android.feature.addressbook.impl.databinding.ItemAddressBookBinding
import io.lanrerex.android.R
import io.lanrerex.android.feature.addressbook.impl.databinding.FragmentContactBinding

class ContactFragment : ContactFragmentBase<FragmentContactBinding, ContactViewModel>() {
    private val contactViewModel by viewModels<ContactViewModel>()

    private val actionViewModel by viewModels<ContactPopupViewModel>()

    /**
     * actionViewModel is handed to the base class alongside the main view model from
     * mainViewModel().
     */
    override fun additionalViewModels(): List<BaseViewModel> = listOf(actionViewModel)

    override fun mainViewModel(): BaseViewModel = contactViewModel

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContactBinding =
        FragmentContactBinding::inflate

    /**
     * The adapter is built on its first use and then kept, so a recreated view reuses the same
     * instance. The on predicate accepts only UIContactWalletListItem entries.
     */
    private val adapter by lazy {
        DelegatingAdapter(
            adapterDelegateViewBinding<UIContactWalletListItem, Any, ItemAddressBookBinding>(
                viewBinding = ItemBindingInflater,
                on = { item, _, _ -> item is UIContactWalletListItem },
                block = ContactItemSetup(
                    contactViewModel,
                    WalletPopupReferenceCopy(actionViewModel)
                ),
                layoutInflater = ViewGroupParentBinder
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Registered at each start: the contact editor opened over this screen takes the key over
        // and takes it away when it closes. Results under "request_delete_address" go to
        // actionViewModel.
        listenForFragmentResult("request_delete_address", actionViewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // LinearLayoutManager lays the list out vertically by default, so this view is a plain
        // scrolling list rather than a paged one.
        binding.pager.layoutManager = LinearLayoutManager(requireContext())
        binding.pager.adapter = adapter

        binding.editContact.setOnClickListener { contactViewModel.onEditContactClicked() }

        contactViewModel.contact.observe(viewLifecycleOwner) { contact ->
            contact ?: return@observe
            binding.name.text = contact.contactName
            binding.note.text = contact.note

            // When the contact has no background color, the avatar falls back to the gray color
            // from the current theme.
            val avatarColor = if (contact.avatarBackgroundColor != null) {
                contact.avatarBackgroundColor.toInt()
            } else {
                requireContext().resolveThemeColor(R.attr.text_icons_gray_400)
            }
            binding.avatar.setBackgroundColor(avatarColor)

            AvatarImageLoader.loadAvatar(
                binding.avatar,
                contact.contactName,
                contact.avatar.label
            )
        }

        // Each emission replaces the whole list with the new wallets.
        contactViewModel.contactWallets.observe(viewLifecycleOwner) { wallets ->
            adapter.setItems(wallets)
        }
    }
}

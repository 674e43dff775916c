/*
 * Shows the address book's contact pages in a tabbed pager and drives contact search from a text
 * field. In onCreate it routes two fragment-result keys to the view model. In onViewCreated it
 * binds the pager and tabs, then sets observers: the view model's contact list feeds the adapter,
 * while QR scan results and the search text stream write into the search field. Those writes pass
 * through the field's text listener, so they start searches too. When the clipboard holds plain
 * text, it posts a popup whose paste action goes to the view model.
 */
package io.lanrerex.android.addressbook.send

import addressbook.adapters.AddressBookDelegateInitializer
import addressbook.adapters.HeaderItemPredicate
import addressbook.adapters.PageBindingInflater
import addressbook.adapters.ViewGroupParentBinder
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import app.common.ext.listenForFragmentResult
import app.common.ext.setClickListener
import io.lanrerex.android.R
import io.lanrerex.android.feature.addressbook.impl.databinding.FragmentAddressBookSendBinding
import app.ui.adapter.DelegatingAdapter
import addressbook.send.HiltBaseFragment
import addressbook.send.SearchQueryEmitter
import addressbook.send.SendAddressBookViewModel
import addressbook.send.TrackedAddressAction
import sendaddress.QrCodeScanCollector
import popup.PopupMessageConfig
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import kotlinx.coroutines.Dispatchers

class SendAddressBookFragment : HiltBaseFragment<FragmentAddressBookSendBinding, SendAddressBookViewModel>() {

    override val viewModel by viewModels<SendAddressBookViewModel>()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddressBookSendBinding =
        FragmentAddressBookSendBinding::inflate

    /**
     * The fragment holds this lazily, so the same adapter instance is reused when the view is
     * recreated.
     */
    private val adapter by lazy {
        DelegatingAdapter(
            adapterDelegateViewBinding(
                PageBindingInflater,
                HeaderItemPredicate(),
                block = AddressBookDelegateInitializer(viewModel, null),
                layoutInflater = ViewGroupParentBinder
            )
        )
    }

    //region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager must have its adapter before TabLayoutMediator.attach, which throws if the
        // pager has none.
        binding.pager.adapter = adapter
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            // The tab position indexes the contact pages, so tabs follow the list's size and order.
            tab.text = viewModel.contactItemsState.value?.getOrNull(position)?.title
        }.attach()
        viewModel.qrScanEvents.observe(viewLifecycleOwner) {
            binding.search.setText(it)
        }
        binding.search.setEndButtonClickListener { viewModel.launchJob(block = QrCodeScanCollector(viewModel)) }
        binding.closeButton.setClickListener(viewModel::onCloseClicked)
        // Each emission replaces the adapter's items. Tab titles read the same state through
        // getOrNull, so a position past the list's end gets a null title rather than an exception.
        viewModel.contactItemsState.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }
        viewModel.searchTextStream.observe(viewLifecycleOwner) {
            binding.search.setText(it)
        }
        // Every text change, including ones set programmatically from scans or the search stream,
        // launches a new search job with the current text, on the main thread so the queries keep
        // their order.
        binding.search.setOnTextChangedListener {
            viewModel.launchJob(Dispatchers.Main) { SearchQueryEmitter(viewModel, it.toString()).emit() }
        }
        // Offer to paste when the clipboard holds plain text
        (ContextCompat.getSystemService(viewModel.application, ClipboardManager::class.java))?.let { cm ->
            if (cm.hasPrimaryClip() && cm.primaryClipDescription?.hasMimeType(MIMETYPE_TEXT_PLAIN) == true) {
                // The clipboard is checked only here, so the offer appears once per view creation
                // and not on later clipboard changes.
                viewModel.postMessage(
                    PopupMessageConfig(
                        message = viewModel.application.getString(R.string.text_addressbook_paste),
                        action = PopupMessageConfig.PopupAction(
                            label = viewModel.application.getString(R.string.action_paste),
                            iconRes = null,
                            onClick = TrackedAddressAction(viewModel),
                        ),
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are registered in onCreate, so each listener is set once per fragment instance and
        // is in place before the view exists. Both keys are handled by the same view model.
        listenForFragmentResult("address_contact_request", viewModel)
        listenForFragmentResult("ab_scan_qr_request", viewModel)
    }
    //endregion

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

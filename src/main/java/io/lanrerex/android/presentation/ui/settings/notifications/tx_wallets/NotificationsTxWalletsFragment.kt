/*
 * Shows a searchable list of wallets, each with a switch, and turns the user's input into
 * view-model calls. Each tap on a row sends the inverted selection for that wallet's address to
 * SwitchItemClickedAction. The search field sends its text to the view model, and its end button
 * asks for every switch to be toggled. Each new wallets list is rendered as observed, and the
 * button label is refreshed from allEnabled.
 */
package io.lanrerex.android.presentation.ui.settings.notifications.tx_wallets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.notifications.txwallets.BaseBindingFragment
import app.notifications.txwallets.SwitchItemClickedAction
import app.notifications.txwallets.TxWalletsViewModel
import app.orders.ui.DividerItemDecoration
import app.ui.adapter.DelegatingAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.util4.ScrollAttachment
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentNotificationTxWalletsBinding
import kotlinx.coroutines.launch
import ui.cells.TouchHandler
import ui.cells.WalletCellItem
import ui.cells.WalletCellDelegateFactory

class NotificationsTxWalletsFragment :
    BaseBindingFragment<FragmentNotificationTxWalletsBinding, TxWalletsViewModel>() {
    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentNotificationTxWalletsBinding
        get() = FragmentNotificationTxWalletsBinding::inflate

    override val viewModel: TxWalletsViewModel by viewModels()

    /**
     * The handler only reads viewModel when a row is touched, so creating the adapter at field
     * initialisation does not resolve the lazy viewModels() delegate early.
     */
    private val adapter = DelegatingAdapter(
        WalletCellDelegateFactory.create(object : TouchHandler {
            override fun isEnabled(): () -> Boolean = { false }

            override fun onDown(item: WalletCellItem) {
                // A null isSelected counts as off. For example, null or false gives true, and true
                // gives false.
                val selected = !(item.isSelected ?: false)
                // If no wallet list has been loaded yet, the tap is ignored.
                val wallets = viewModel.wallets.value ?: return
                // The row is matched against the current list by address. If there is no match or
                // the address is null, nothing is launched.
                val wallet = wallets.firstOrNull { it.data.walletAddress == item.data.walletAddress }?.data
                wallet?.walletAddress?.let {
                    // The action runs in viewModelScope, so it is tied to the view model rather
                    // than the view. Failures go to errorHandler.
                    viewModel.viewModelScope.launch(viewModel.errorHandler) {
                        SwitchItemClickedAction(viewModel, it, selected).run()
                    }
                }
            }

            override fun onTouch(item: WalletCellItem, view: View) {}

            override fun onBind(holder: AdapterDelegateViewBindingViewHolder<*, *>) {}
            override fun onUp(item: WalletCellItem) {}
        })
    )
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ScrollAttachment(this, 2)
            .attach(binding.recyclerView, listOf(binding.appBar))

        binding.recyclerView.run {
            adapter = this@NotificationsTxWalletsFragment.adapter
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(requireContext()))
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = null
        }

        binding.searchEditText.setEndButtonClickListener {
            viewModel.toggleAll()
        }

        // Each edit writes the whole current text, not a delta.
        binding.searchEditText.addOnTextChangedListener { text ->
            viewModel.searchQuery.value = text.toString()
        }

        // Each emission replaces the full item list. The label uses allEnabled as it reads at that
        // moment.
        viewModel.wallets.observe(viewLifecycleOwner) {
            adapter.setItems(it)
            binding.searchEditText.setTextButtonText(
                getString(if (viewModel.allEnabled) R.string.text_reset_all else R.string.text_set_all)
            )
        }

    }

    val isBottomNavigationVisible = false

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}

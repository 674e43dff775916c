/*
 * Shows the wallets a user can pick for derivation as a searchable list of wallet cards and HD
 * wallet groups. Typing in the search field only writes the query to the view model, and the
 * fragment renders whatever list hdWalletsLiveData emits. Checking a card or group calls back into
 * the view model with the address and checked state. The empty-wallets warning decides whether the
 * search field or the empty view is shown. The adapter is a fragment field that outlives each
 * view, so it is detached from the list in onDestroyView.
 */
package io.lanrerex.android.presentation.ui.newWallet.derivation

import app.common.ext.setItemsAndNotify
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.derivation.BaseWalletToDerivativePickerFragment
import app.derivation.WalletToDerivativePickerViewModel
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentWalletToDerivativePickerBinding
import app.util4.ScrollAttachment
import hdwallet.adapter.WalletGroupLayoutInflater
import hdwallet.adapter.HdWalletGroupDelegate
import hdwallet.adapter.WalletCardDelegate
import hdwallet.adapter.WalletCardLayoutInflater
import hdwallet.adapter.WalletCardPickerBindingInflater
import hdwallet.adapter.WalletDataMatcher
import hdwallet.adapter.WalletGroupBindingInflater
import hdwallet.adapter.WalletGroupItemMatcher
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class WalletToDerivativePickerFragment :
    BaseWalletToDerivativePickerFragment<FragmentWalletToDerivativePickerBinding, WalletToDerivativePickerViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletToDerivativePickerBinding =
        FragmentWalletToDerivativePickerBinding::inflate

    /**
     * mainViewModel returns this same instance, so every viewModel call in this class reaches
     * the one fragment-scoped view model.
     */
    override val viewModel: WalletToDerivativePickerViewModel by viewModels()

    private val toolbarScrollHelper = ScrollAttachment(this, 2)
    /**
     * Built once per fragment instance and reused across view recreations, so the click lambda
     * goes through viewModel rather than holding a view model reference.
     */
    private val listAdapter = run {
        // toggles the checked state of the wallet with the given address
        val onWalletClicked: (String, Boolean) -> Unit = { address, isChecked ->
            viewModel.onWalletChecked(address, isChecked)
        }
        // WalletDataMatcher and WalletGroupItemMatcher pick which delegate binds each item. Both
        // delegates share onWalletClicked, so cards and groups report checks the same way.
        ListDelegationAdapter<List<Any>>(
            adapterDelegateViewBinding(
                layoutInflater = WalletCardLayoutInflater,
                viewBinding = WalletCardPickerBindingInflater,
                on = WalletDataMatcher(),
                block = WalletCardDelegate(onWalletClicked)
            ),
            adapterDelegateViewBinding(
                layoutInflater = WalletGroupLayoutInflater,
                viewBinding = WalletGroupBindingInflater,
                on = WalletGroupItemMatcher(),
                block = HdWalletGroupDelegate(onWalletClicked)
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarScrollHelper.attach(binding.walletsList, listOf(binding.appbar))
        binding.walletsList.layoutManager = LinearLayoutManager(requireContext())
        binding.walletsList.adapter = listAdapter
        // Null text becomes an empty string, so clearing the field writes "" rather than null.
        binding.searchEditInput.addOnTextChangedListener { editable ->
            val query = editable?.toString().orEmpty()
            viewModel.searchQuery.value = query
        }

        val isEmptyWallets = viewModel.noLedgerOrSeedWarning
        // Swaps between the empty-wallets state, which has no search field and an empty title, and
        // the normal picker title with search shown.
        isEmptyWallets.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) {
                binding.emptyWallets.isVisible = true
                binding.searchEditInput.isVisible = false
                binding.toolbar.setTitle(R.string.title_empty_wallets)
            } else {
                binding.searchEditInput.isVisible = true
                binding.emptyWallets.isVisible = false
                binding.toolbar.setTitle(R.string.title_derivation_select_wallet)
            }
        }
        viewModel.hdWalletsLiveData.observe(viewLifecycleOwner) { wallets ->
            val isVisible = wallets.isEmpty() && !(viewModel.noLedgerOrSeedWarning.value ?: true)
            binding.nothingFound.isVisible = isVisible

            // Each emission replaces the whole item list in the adapter.
            listAdapter.setItemsAndNotify(wallets)
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter releases the RecyclerView's hold on listAdapter, so the old view
        // hierarchy is not kept reachable through it.
        binding.walletsList.adapter = null
        super.onDestroyView()
    }
}

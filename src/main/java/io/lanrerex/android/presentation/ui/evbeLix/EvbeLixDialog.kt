/*
 * Shows a bottom sheet listing network headers and network items whose adapter shares the view
 * model's items list. Tapping an item clears the old item's selected flag and sets the new one,
 * posting each changed index to _itemChanged. It then sends a "networkSelected" fragment result
 * carrying the chain id and reports the choice to chainSelector or chainProvider, depending on
 * args.isMainNetwork. Last, it sets _dismissEvent. The view observes selectedNetworkId to redraw a
 * row and showPortfolio to close the sheet.
 */
package io.lanrerex.android.presentation.ui.evbeLix

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.bundleOf
import app.ui.adapter.SpacingItemDecoration
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as DelegationAdapter
import app.common.ext.getDimension2
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentBottomSheetSelectBinding
import app.network.NetworkConfig
import evbelix.BaseBindingBottomSheet
import evbelix.NetworkHeaderAdapterDelegate
import evbelix.NetworkItem
import evbelix.NetworkItemAdapterDelegate
import evbelix.EvbeLixViewModel

class EvbeLixDialog : BaseBindingBottomSheet() {
    override val bindingInflater = FragmentBottomSheetSelectBinding::inflate

    override val viewModel: EvbeLixViewModel by viewModels()

    override val isFullScreen = false

    private val adapter = DelegationAdapter<List<Any>>(
        NetworkHeaderAdapterDelegate,
        NetworkItemAdapterDelegate { networkItem ->
            viewModel.run {
                // Update view for the previously selected item
                items.indexOfFirst { item ->
                    item is NetworkItem && item.selected
                }.let { previouslySelectedIndex ->
                    if (previouslySelectedIndex >= 0) {
                        // The index came from a match that already required a NetworkItem, so the
                        // cast returns that item.
                        val oldItem = items[previouslySelectedIndex] as? NetworkItem
                        oldItem?.selected = false
                        _itemChanged.value = previouslySelectedIndex
                    }
                }

                // Update view for the selected item
                networkItem.selected = true
                // If the tapped item is not in items, indexOf gives -1, and that value is still
                // posted.
                val selectedIndex = items.indexOf(networkItem)
                _itemChanged.value = selectedIndex

                sendResult(
                    requestKey = "networkSelected",
                    result = bundleOf("networkId" to networkItem.chainId)
                )

                // Only the main-network branch turns chain id 0 into a null network; the other
                // branch looks up every id, 0 included.
                when {
                    args.isMainNetwork -> {
                        // Chain id 0 is tracked without a config
                        chainSelector.setPageFilteredNetwork(
                            network = if (networkItem.chainId != 0) NetworkConfig.ChainLookup[networkItem.chainId] else null,
                            screen = args.presentingScreen
                        )
                    }
                    else -> {
                        chainProvider.trackNetworkSelected(
                            network = NetworkConfig.ChainLookup[networkItem.chainId],
                            screen = args.presentingScreen
                        )
                    }
                }

                // Set last, so the result and the tracking call happen before the sheet is asked
                // to close.
                _dismissEvent.value = true
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter holds the view model's own list, so selected flags changed in place show on
        // the next rebind.
        adapter.items = viewModel.items
    }

    override fun onDestroy() {
        // Drops any result still stored under the key used by sendResult, before the fragment is
        // torn down.
        requireActivity().supportFragmentManager.clearFragmentResult("networkSelected")
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewBinding as FragmentBottomSheetSelectBinding).recyclerView.run {
            adapter = this@EvbeLixDialog.adapter
            val space = requireActivity().getDimension2(R.dimen.space_8).toInt()
            addItemDecoration(
                SpacingItemDecoration(space, space)
            )
            // With no animator, notifyItemChanged redraws a row without a change animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
        }

        // Each emitted value is used directly as an adapter position to rebind.
        viewModel.selectedNetworkId.observe(viewLifecycleOwner) { selectedIndex ->
            adapter.notifyItemChanged(selectedIndex)
        }

        viewModel.showPortfolio.observe(viewLifecycleOwner) {
            // Closes without throwing even if the host has already saved its state.
            dismissAllowingStateLoss()
        }
    }
}

/*
 * Concrete asset tab whose inner list mixes token cells, NFT items, a network block, a
 * hidden-assets row and cards, each drawn by its own delegate in a single DelegatingAdapter. All
 * delegates report to one MainAssetsTabCallback. The init block gives the list its adapter, bottom
 * spacing, no item animator and a vertical linear layout. The base class then fills this adapter
 * on every bind.
 */
package app.assets.tab

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assets.cells.tokenCellAdapterDelegate
import app.picker.tabs.LayoutInflaterProvider
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.core.ui.databinding.ItemNftListBinding
import ui.delegates.ListDelegateFactory
import ui.delegates.ListItemDelegate
import ui.delegates.ListTabCallback
import ui.delegates.NftItem
import app.assets.list.AssetsListEmptyListener
import app.assets.list.HiddenAssetsBindingInflater
import app.assets.list.HiddenAssetsDelegate
import app.assets.list.HiddenAssetsInflaterFactory
import app.assets.list.HiddenAssetsItemMatcher
import app.assets.list.HiddenAssetsListener
import app.assets.list.NftRowItem
import io.lanrerex.android.databinding.ItemHiddenAssetsBinding
import app.assets.list.NetworkBlockListener
import app.assets.list.cardAdapterDelegate
import app.assets.list.networkBlockAdapterDelegate
import ui.cells.TokenCell
import app.common.ext.getDimension2
import app.ui.adapter.DelegatingAdapter
import app.ui.adapter.SpacingItemDecoration
import io.lanrerex.android.R

class MainAssetsTabHolder(
    parent: RecyclerView,
    private val callback: MainAssetsTabCallback,
    restrictedProvider: () -> Boolean,
) : AssetTabBase(parent, callback) {

    /**
     * Token taps and menu requests check the currently bound tab state when they happen and are
     * dropped while it is restricted; restrictedProvider goes to the token delegate unchanged.
     */
    private val adapter = DelegatingAdapter(
        tokenCellAdapterDelegate(
            restrictedProvider,
            { item: TokenCell ->
                if (!this.item!!.isRestricted) callback.onItemClicked(item)
            },
            { anchorView: View, item: TokenCell ->
                if (!this.item!!.isRestricted) callback.onItemMenuRequested(anchorView, item)
            },
        ),
        // The NFT tab's cells; a tap opens the NFT.
        adapterDelegateViewBinding<NftItem, Any, ItemNftListBinding>(
            { inflater, parent -> ItemNftListBinding.inflate(inflater, parent, false) },
            ListDelegateFactory.IsNftItem,
            block = ListItemDelegate(ListTabCallback { callback.onNftClicked(it) }),
            layoutInflater = LayoutInflaterProvider
        ),
        networkBlockAdapterDelegate(callback),
        // The row of the tab's hidden tokens; a tap opens their list.
        adapterDelegateViewBinding<NftRowItem, Any, ItemHiddenAssetsBinding>(
            HiddenAssetsBindingInflater,
            HiddenAssetsItemMatcher(),
            block = HiddenAssetsDelegate(callback),
            layoutInflater = HiddenAssetsInflaterFactory,
        ),
        cardAdapterDelegate(callback),
    )

    init {
        binding.recyclerView.adapter = adapter

        // The bottom spacing comes from the space_16 dimension and is truncated to whole pixels.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(bottomSpacing = context.getDimension2(R.dimen.space_16).toInt())
        )

        // With no item animator, list updates from setItems and the full rebinds show no change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun getAdapter() = adapter

    /**
     * The same callback object is passed to the network block, hidden-assets and card delegates,
     * so it must implement all of their listener interfaces.
     */
    interface MainAssetsTabCallback : AssetTabBase.AssetTabCallback, NetworkBlockListener, AssetsListEmptyListener, HiddenAssetsListener {

        fun onItemMenuRequested(anchorView: View, item: TokenCell)

        fun onItemClicked(item: TokenCell)

        fun onNftClicked(item: NftItem)
    }

    companion object {
        val defaultRow = 0
    }
}

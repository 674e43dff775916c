/*
 * Builds the assets tab: a two-column grid RecyclerView fed by a delegating adapter, an item
 * decoration for the gaps, a collection view kept outside the list, and a shimmer skeleton while
 * the list is empty. refreshOffsets rebuilds itemOffsets, the grid cell index that
 * AssetsGridSpacing reads for each adapter position, and then resyncs the sticky header helper.
 * NftItemBinder, handed to that helper, binds collection items into collectionBinding.
 */
package ui.assets

import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.getDimension
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import app.ui.adapter.DelegatingAdapter
import app.ui.adapter.StickyHeaderHelper
import app.util4.RoundOutlineProvider
import io.lanrerex.android.R
import io.lanrerex.android.databinding.TabAssetsBinding
import io.lanrerex.android.feature.nft.impl.databinding.ItemBelneTiaBinding
import ui.assets.cards.ItemCallback
import ui.assets.cards.assetCardsAdapterDelegate
import ui.assets.empty.EmptyStateCallback
import ui.assets.empty.assetsEmptyAdapterDelegate
import ui.delegates.ListTabCallback
import ui.assets.list.assetListAdapterDelegate
import ui.listeners.BelneTiaClickDispatcher
import belnetia.NftCallback
import ui.nft.nftAdapterDelegate
import ui.portfolio.AssetTabsAdapter
import ui.tabs.AssetTabBase
import ui.tabs.AssetTabItem

/**
 * Assets tab laid out as a two-column grid, with a sticky NFT collection header on top of the list.
 */
class AssetsTabHolder(
    parent: RecyclerView,
    callback: AssetTabsAdapter.NftListener
) : AssetTabBase<AssetsTabHolder.AssetsTabCallback, TabAssetsBinding>(parent, callback) {

    override val adapter = DelegatingAdapter(
        assetCardsAdapterDelegate(callback),
        assetListAdapterDelegate(callback),
        nftAdapterDelegate(callback),
        assetsEmptyAdapterDelegate(callback)
    )

    private val spacing = AssetsGridSpacing(this)
    /**
     * Holds one entry per adapter item and is filled only in refreshOffsets. AssetsGridSpacing
     * indexes it by adapter position, so it has to be rebuilt whenever the items change.
     */
    internal val itemOffsets: ArrayList<Int> = arrayListOf()
    internal val layoutManager = GridLayoutManager(context, 2)
    internal val spanLookup = AssetsSpanLookup(this)

    /**
     * Inflated without a parent and added to the tab root in init, so it is not an adapter item.
     * It starts hidden.
     */
    internal val collectionBinding = ItemBelneTiaBinding
        .inflate(LayoutInflater.from(context), null, false)

    private val nftItemBinder: NftItemBinder = NftItemBinder(this)
    private val belneTiaHeader = StickyHeaderHelper(nftItemBinder, shouldRepeat = true)
    private val skeletonDrawable = AssetCardsSkeleton(context)

    init {
        collectionBinding.icon.apply {
            clipToOutline = true
            outlineProvider = RoundOutlineProvider()
        }
        collectionBinding.root.apply {
            isVisible = false
            setBackgroundColor(context.resolveThemeColor(R.attr.bg_main))
            foreground = context.getTintedDrawable(R.drawable.bkg_ripple_rect, null)
            setOnClickListener(BelneTiaClickDispatcher(this@AssetsTabHolder, callback))
        }
        binding.root.addView(collectionBinding.root, MATCH_PARENT, WRAP_CONTENT)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(spacing)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = layoutManager

        layoutManager.spanSizeLookup = spanLookup

        belneTiaHeader.attach(
            recyclerTopView = collectionBinding.root,
            recyclerView = binding.recyclerView,
            adapter = adapter,
        )

        val space = context.getDimension(R.dimen.space_16).toInt()
        binding.shimmerView.setHeadTailSpace(space)
        binding.shimmerView.setInnerSpace(space)
    }

    override fun updateState(item: AssetTabItem) {
        super.updateState(item)
        // The skeleton shimmers only while there are no items. Once items exist, the view becomes
        // invisible, which keeps its layout space.
        binding.shimmerView.apply {
            setContentDrawable(skeletonDrawable)
            setShowShimmer(item.items.isEmpty())
            isInvisible = item.items.isNotEmpty()
        }
    }

    override fun refreshOffsets(forced: Boolean) {
        itemOffsets.clear()

        // Grid cell at which each item starts; a full-width item starting mid-row also skips the rest of that row.
        var currentOffset = ALL_SPAN_SIZE
        adapter.items.forEachIndexed { index, _ ->
            itemOffsets.add(currentOffset)
            val spanSize = spanLookup.getSpanSize(index)
            // With span sizes 1, 2, 1, 1 the offsets are 0, 1, 4, 5. The full-width item at the
            // odd offset 1 advances the count by 3, so the last two cells start a fresh row.
            currentOffset += if (spanSize == 2 && currentOffset % 2 != 0) 3 else spanSize
        }

        // A forced refresh hides the collection view and clears the helper's header position to -1
        // before the header state is recomputed.
        if (forced) {
            collectionBinding.root.isVisible = false
            belneTiaHeader.headerPosition = -1
        }
        // Calls the helper's scroll listener with zero deltas, so the header is checked against
        // the new items without a real scroll. The helper is then attached again with the same
        // views.
        belneTiaHeader.scrollListener.onScrolled(belneTiaHeader.recyclerView, 0, 0)
        belneTiaHeader.attach(
            recyclerTopView = collectionBinding.root,
            recyclerView = binding.recyclerView,
            adapter = adapter
        )
    }

    interface AssetsTabCallback : AssetTabBase.Callback, ItemCallback, ListTabCallback, NftCallback, EmptyStateCallback

    internal companion object {
        /**
         * Cell index at which refreshOffsets starts counting.
         */
        const val ALL_SPAN_SIZE = 0
    }
}

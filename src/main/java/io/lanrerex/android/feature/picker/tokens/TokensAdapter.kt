/*
 * Renders the picker's pages: each adapter item is a whole page (a List<Any>), and its view holder
 * hosts an inner RecyclerView whose DelegatingAdapter draws token cells, placeholder cells,
 * spacers and NFT items. setItems hands the pages to the async list differ, and each bind swaps
 * the inner list and sets one or two grid columns. Taps inside a page reach the AlroNixCallback,
 * which the view model implements, through the small lambda and listener classes.
 */
package io.lanrerex.android.feature.picker.tokens

import app.ui.adapter.AsyncListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.adapter.DelegatingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assets.cells.tokenCellAdapterDelegate
import app.picker.tabs.LayoutInflaterProvider
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import items.spacerAdapterDelegate
import ui.cells.PlaceholderCellDelegate
import ui.cells.PlaceholderCellInflater
import ui.cells.PlaceholderCellPredicate
import ui.cells.TokenCell
import io.lanrerex.android.feature.picker.databinding.TabPickerBinding
import ui.delegates.NftItem
import ui.delegates.ListDelegateFactory
import ui.delegates.ListItemDelegate
import ui.delegates.ListTabCallback
import io.lanrerex.android.core.ui.databinding.ItemNftListBinding

class TokensAdapter(
    callback: TokensPickerViewModel,
    private val isLoading: () -> Boolean
) : AsyncListAdapter<List<Any>, TokensAdapter.TokenViewHolder>(
    TokenDiffCallback()
) {
    /**
     * The view model is held only as the interface; it can be passed in because it implements
     * AlroNixCallback.
     */
    private val callback: AlroNixCallback = callback

    /** The pager's pages, [commit] run once they are shown. */
    fun setItems(pages: List<List<Any>>, commit: Runnable) = submitList(pages, commit)

    /**
     * viewType is ignored, so every page uses the same holder, which shares the one callback and
     * loading check.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TokenViewHolder(parent, callback, isLoading)

    class TokenViewHolder(
        parent: ViewGroup,
        callback: AlroNixCallback,
        isLoading: () -> Boolean
    ) : BindingViewHolder<List<Any>, TabPickerBinding>(
        TabPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {
        // Exposes the page root so that TokenClickLambda can hide the keyboard from it.
        val contentView: View get() = itemView

        // Inner adapter for one page's cells; a tap on the placeholder cell asks the callback to
        // add a token.
        private val adapter = DelegatingAdapter(
            tokenCellAdapterDelegate(isLoading, TokenClickLambda(this, callback)) { _, _ -> },
            adapterDelegateViewBinding(
                PlaceholderCellInflater,
                PlaceholderCellPredicate(),
                block = PlaceholderCellDelegate(AddTokensLambda(callback)),
                layoutInflater = LayoutInflaterProvider
            ),
            spacerAdapterDelegate(),
            // The NFT tab's items, in two columns; a tap picks the NFT.
            adapterDelegateViewBinding<NftItem, Any, ItemNftListBinding>(
                { inflater, parent -> ItemNftListBinding.inflate(inflater, parent, false) },
                ListDelegateFactory.IsNftItem,
                block = ListItemDelegate(ListTabCallback { callback.onNftSelected(it) }),
                layoutInflater = LayoutInflaterProvider
            ),
        )

        private val layoutManager: GridLayoutManager?

        companion object {
            const val DEFAULT_INDEX = 0
        }

        init {
            binding.shimmerView.visibility = View.INVISIBLE
            binding.recyclerView.adapter = adapter
            // Starts with one column; bindItem sets the span count again on every bind.
            layoutManager = GridLayoutManager(contentView.context, 1)
            binding.recyclerView.layoutManager = layoutManager
        }

        override fun bindItem(item: List<Any>) {
            super.bindItem(item)
            val data = item
            // NFT lists are shown in two columns
            val isFirstNft = data.firstOrNull()?.let { it is NftItem } ?: false
            layoutManager?.spanCount = if (isFirstNft) 2 else 1
            adapter.items = data
        }
    }

    class TokenDiffCallback : DiffUtil.ItemCallback<List<Any>>() {
        /**
         * Every old page matches every new page, so pages are paired by position and
         * areContentsTheSame alone decides which ones are rebound.
         */
        override fun areItemsTheSame(oldItem: List<Any>, newItem: List<Any>): Boolean = true

        /** Pages count as unchanged when they hold equal cells, so a new search's rows are bound. */
        override fun areContentsTheSame(oldItem: List<Any>, newItem: List<Any>): Boolean = oldItem == newItem
    }

    /**
     * TokensPickerViewModel implements this; each tap path inside a page ends in one of these
     * three calls.
     */
    interface AlroNixCallback {
        fun onNftSelected(item: NftItem)
        fun onAddTokenRequested()
        fun onTokenClicked(token: TokenCell)
    }
}

package io.lanrerex.android.feature.picker.tokens

import app.ui.adapter.AsyncListAdapter
import app.ui.adapter.BindingViewHolder
import app.ui.adapter.DelegatingAdapter
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cells.EmptyStateDelegate
import ui.cells.PlaceholderCellDelegate
import ui.cells.TokenCell
import io.lanrerex.android.feature.picker.databinding.TabPickerBinding
import ui.delegates.ListItemDelegate
import ui.delegates.NftItem
import app.peltedor.presenter.ViewRunnable
import tabs.TabDelegate
import tokenlist.TokenCellDelegate

/**
 * Each adapter item is one whole page of cells, and its view holder hosts a nested list built from
 * that page.
 */
class TokensAdapter(
    callback: TokensPickerViewModel,
    private val isLoading: () -> Boolean
) : AsyncListAdapter<List<Any>, TokensAdapter.TokenViewHolder>(
    TokenDiffCallback()
) {
    /**
     * Only the callback interface is kept, so holders depend on the picker actions and not on the
     * whole view model.
     */
    private val callback: AlroNixCallback = callback

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int) =
        TokenViewHolder(parent, callback, isLoading)

    class TokenViewHolder(
        parent: RecyclerView,
        callback: AlroNixCallback,
        isLoading: () -> Boolean
    ) : BindingViewHolder<TabPickerBinding>(
        TabPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {
        // Token clicks go through this holder so the keyboard can be hidden before the callback
        // runs.
        private val adapter = DelegatingAdapter(
            TabDelegate.simpleFactory(TabSelectedLambda(callback)),
            TokenCellDelegate.simpleFactory(2, isLoading, TokenClickLambda(this, callback)),
            EmptyStateDelegate.simpleFactory(),
            PlaceholderCellDelegate.simpleFactory(AddTokensLambda(callback)),
            ListItemDelegate.simpleFactory(NftItemListener(callback))
        )

        private val layoutManager: GridLayoutManager?

        companion object {
            const val DEFAULT_INDEX = 0
        }

        init {
            binding.shimmerView.visibility = View.INVISIBLE
            binding.recyclerView.adapter = adapter
            // Starts with one column; doBind switches to two when the page holds NFTs.
            layoutManager = GridLayoutManager(contentView.context, 1)
            binding.recyclerView.layoutManager = layoutManager
        }

        override fun clearContent() {
            adapter.setItems(emptyList())
        }

        override fun doBind(data: Any) {
            // This unchecked cast relies on every bound item being a page list, as the adapter's
            // item type declares.
            data as List<Any>
            boundItem = data
            // NFT lists are shown in two columns
            val isFirstNft = data.firstOrNull()?.let { it is NftItem } ?: false
            // When J() returns null, the page keeps a single column.
            layoutManager?.spanCount = if (isFirstNft) 2 else 1
            adapter.differ.submitList(data, ViewRunnable(2, this))
        }
    }

    class TokenDiffCallback : DiffUtil.ItemCallback<List<Any>>() {
        /**
         * Every page counts as the same item, so a change always arrives as a content update
         * rather than a move or an insert.
         */
        override fun areItemsTheSame(oldItem: List<Any>, newItem: List<Any>): Boolean = true

        /**
         * Pages count as unchanged when their sizes match and the class of J()'s result matches.
         * For example, two lists of 20 token cells compare equal even if the tokens differ.
         */
        override fun areContentsTheSame(oldItem: List<Any>, newItem: List<Any>): Boolean {
            val oldType = oldItem.firstOrNull()?.let { it::class.java.simpleName }
            val newType = newItem.firstOrNull()?.let { it::class.java.simpleName }
            return oldItem.size == newItem.size && newType == oldType
        }
    }

    interface AlroNixCallback {
        fun onNftSelected(item: NftItem)
        fun onAddTokenRequested()
        fun onTokenClicked(token: TokenCell)
    }
}

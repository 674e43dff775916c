package app.assets.tab

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AssetsEmptyListener
import app.adapters.assetsEmptyAdapterDelegate
import app.assets.cells.tokenCellAdapterDelegate
import app.pelmefen.PelmeFenBlockBinder
import app.assets.list.CategoryActionItem
import app.assets.list.ItemCallback
import app.assets.list.PresetsQueryHolder
import app.assets.list.ReceiveViewModel
import app.assets.list.cardAdapterDelegate
import app.assets.list.hiddenAssetsAdapterDelegate
import app.assets.list.networkBlockAdapterDelegate
import ui.cells.TokenCell
import app.common.ext.getDimension2
import app.ui.adapter.DelegatingAdapter
import app.ui.adapter.SpacingItemDecoration
import app.ui.adapter.StickyHeaderHelper
import app.ui.view.applyRippleBackground
import io.lanrerex.android.R
import io.lanrerex.android.databinding.ItemPelmeFenBlockBinding
import io.lanrerex.android.utils.drawable.Rounded2LayersBackgroundDrawable

class AddressPickerFragment(
    parent: RecyclerView,
    private val callback2: MainAssetsTabCallback,
    restrictedProvider: () -> Boolean,
) : AssetTabBase(parent, callback2) {

    private val adapter = DelegatingAdapter(
        tokenCellAdapterDelegate(
            restrictedProvider,
            { item: TokenCell ->
                if (!this.item!!.isRestricted) callback2.onItemClicked(item)
            },
            { anchorView: View, item: TokenCell ->
                if (!this.item!!.isRestricted) callback2.onItemMenuRequested(anchorView, item)
            },
        ),
        cardAdapterDelegate(callback2),
        networkBlockAdapterDelegate(callback2),
        hiddenAssetsAdapterDelegate(callback2),
        assetsEmptyAdapterDelegate(callback2),
    )

    /**
     * Inflated with no parent; init adds it to the tab root, where it serves as the pinned header.
     */
    private val networkBlockBinding = ItemPelmeFenBlockBinding
        .inflate(LayoutInflater.from(context), null, false)

    private val selectionManager = StickyHeaderHelper(
        object : StickyHeaderHelper.StickyHeaderCallback {
            override fun isHeader(item: Any) = item is CategoryActionItem
            // Besides answering, this binds the header view to the item and makes both drawable
            // layers transparent.
            override fun isSticky(item: Any): Boolean {
                if (item !is CategoryActionItem) return false
                PelmeFenBlockBinder.bind(
                    binding = networkBlockBinding,
                    item = item,
                    payloads = emptyList(),
                    isWalletConnected = restrictedProvider(),
                )

                val drawable = networkBlockBinding.root.background as Rounded2LayersBackgroundDrawable
                drawable.topColor = Color.TRANSPARENT
                drawable.bottomColor = Color.TRANSPARENT
                return true
            }
        },
        true,
    )

    init {
        with(networkBlockBinding) {
            root.applyRippleBackground()

            // tapping the pinned header jumps to its row in the list
            root.setOnClickListener {
                val position = selectionManager.stickyPosition
                if (position != RecyclerView.NO_POSITION) binding.recyclerView.scrollToPosition(position)
            }

            binding.root.addView(
                root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }

        binding.recyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(spaceBottom = context.getDimension2(R.dimen.space_16).toInt())
        )

        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Attached only after the adapter and layout manager are set on the list.
        selectionManager.attach(
            stickyView = networkBlockBinding.root,
            recyclerView = binding.recyclerView,
            adapter = adapter,
        )
    }

    override fun resetScroll(scrollOnly: Boolean) {
        // A zero-delta scroll event makes the helper recompute the pinned header for the current
        // content.
        selectionManager.scrollListener.onScrolled(selectionManager.recyclerView, 0, 0)
        // With scrollOnly true the header is hidden and its position cleared, even after the
        // recompute above.
        if (!scrollOnly) return
        networkBlockBinding.root.isGone = true
        selectionManager.stickyPosition = RecyclerView.NO_POSITION
    }

    override fun bind(item: MainAssetsTabState) {
        super.bind(item)

        val isWalletConnected = callback2.isWalletConnected()
        // The pinned copy is bound outside the adapter, so refreshBindings in super.bind does not
        // reach it; it is rebound here when the connection state flips.
        if (lastWalletConnected2 != isWalletConnected) {
            val position: Int = selectionManager.stickyPosition
            if (position != RecyclerView.NO_POSITION) {
                // as? covers the pinned position pointing at a non-header item after the list
                // changed.
                val categoryActionItem = adapter.items[position] as? CategoryActionItem

                if (categoryActionItem != null) {
                    PelmeFenBlockBinder.bind(
                        binding = networkBlockBinding,
                        item = categoryActionItem,
                        payloads = emptyList(),
                        isWalletConnected = callback2.isWalletConnected(),
                    )
                }
            }
        }

        lastWalletConnected2 = isWalletConnected
    }

    override fun getAdapter() = adapter

    /**
     * Kept apart from the base class field, which is private there.
     */
    private var lastWalletConnected2: Boolean? = null

    interface MainAssetsTabCallback : AssetTabBase.AssetTabCallback, ItemCallback, PresetsQueryHolder,
        ReceiveViewModel, AssetsEmptyListener {

        fun onItemMenuRequested(anchorView: View, item: TokenCell)

        fun onItemClicked(item: TokenCell)
    }

    companion object {
        val defaultRow = 0
    }
}

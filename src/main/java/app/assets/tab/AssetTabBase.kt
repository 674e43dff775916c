/*
 * Shows one asset tab as a page inside an outer RecyclerView, with its own inner list and
 * pull-to-refresh. Each bindItem compares the new state with the previous one, applies restricted
 * dimming and touch blocking, then gives the items to the subclass's adapter along with a
 * ScrollRestoreRunnable. Pull gestures and scroll payloads depend on item being bound first.
 */
package app.assets.tab

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.AssetPlaceholders
import app.common.ext.scrollTowardsPosition
import app.util4.ScrollAttachment
import app.ui.adapter.BindingViewHolder
import app.ui.adapter.DelegatingAdapter
import io.lanrerex.android.databinding.TabAssetsBinding

@SuppressLint("ClickableViewAccessibility")
abstract class AssetTabBase(
    parent: RecyclerView,
    private val callback: AssetTabCallback,
) : BindingViewHolder<MainAssetsTabState, TabAssetsBinding>(
    binding = TabAssetsBinding.inflate(
        /* inflater = */ LayoutInflater.from(parent.context),
        /* parent = */ parent,
        /* attachToParent = */ false,
    )
), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until the first bind, so that bind always counts as a change and rebinds every row.
     */
    private var lastWalletConnected: Boolean? = null

    init {
        ScrollAttachment(null, 1).attach(binding.recyclerView, listOf(binding.shadowView))
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    override fun bindItem(item: MainAssetsTabState) {
        // Both flags are false on the first bind, when there is no previous state; the network
        // flag is passed on as wasRestricted.
        val isWalletChanged = this.item.let { it != null && it.walletAddress != item.walletAddress }
        val isNetworkChanged = this.item.let { it != null && it.chainId != item.chainId }
        this.item = item

        val items = item.items
        val itemsContainRestricted = item.isRestricted && items.contains(AssetPlaceholders.RESTRICTED)

        // A restricted tab is dimmed to 0.4 alpha and ignores touches, unless its list holds the
        // RESTRICTED placeholder, which keeps it fully opaque and touchable.
        binding.root.alpha = if (item.isRestricted && !itemsContainRestricted) .4f else 1f
        binding.rootView.touchesAvailable = !item.isRestricted || itemsContainRestricted

        // This only switches the spinner off; turning it on is left to the swipe gesture.
        if (!item.isRefreshing) {
            binding.swipeRefreshLayout.setRefreshing(item.isRefreshing)
        }

        val adapter = getAdapter()

        adapter.setItems(
            items,
            ScrollRestoreRunnable(
                scrollToTop = isWalletChanged,
                holder = this,
                item = item,
                wasRestricted = isNetworkChanged,
            )
        )

        val isWalletConnected = callback.isWalletConnected()
        // A change in wallet connection rebinds every row, even if the list itself is unchanged.
        if (lastWalletConnected != isWalletConnected) {
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }

        lastWalletConnected = isWalletConnected
    }

    open fun resetScroll(scrollOnly: Boolean) {}

    /**
     * The swipe gesture is reported as a click on this tab; item is read with !!, so it requires a
     * prior bindItem.
     */
    final override fun onRefresh() = callback.onTabClicked(item!!.id)

    final override fun onPartialBind(payload: Any) {
        if (payload is ScrollPayload) {
            val position = payload.position
            if (payload.smooth) binding.recyclerView.scrollTowardsPosition(position, 10)
            else binding.recyclerView.scrollToPosition(position)
        }
    }

    abstract fun getAdapter(): DelegatingAdapter

    interface AssetTabCallback {
        fun isWalletConnected(): Boolean
        fun onTabClicked(tabId: String)
    }
}

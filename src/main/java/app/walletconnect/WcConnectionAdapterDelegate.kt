package app.walletconnect

import app.adapter.AdapterDelegateViewHolder
import io.lanrerex.android.databinding.ItemWcConnectionBinding

class WcConnectionAdapterDelegate(
    private val onItemClick: (sessionTopic: String) -> Unit
) : (AdapterDelegateViewHolder<WcConnectionItem, ItemWcConnectionBinding>) -> Unit {
    /**
     * Registers the binder for each bind of this holder. Clicks report the item's session topic.
     */
    override fun invoke(adapter: AdapterDelegateViewHolder<WcConnectionItem, ItemWcConnectionBinding>) =
        adapter.onBind(
            WcConnectionBinder(adapter, onItemClick)
        )
}

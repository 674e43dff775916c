/*
 * Sets up the adapter delegate for connection rows by installing a WcConnectionBinder on each
 * holder. The click callback it passes receives the item's session topic.
 */
package app.walletconnect

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemWcConnectionBinding

class WcConnectionAdapterDelegate(
    private val onItemClick: (sessionTopic: String) -> Unit
) : (AdapterDelegateViewBindingViewHolder<WcConnectionItem, ItemWcConnectionBinding>) -> Unit {
    override fun invoke(adapter: AdapterDelegateViewBindingViewHolder<WcConnectionItem, ItemWcConnectionBinding>) =
        adapter.bind(
            WcConnectionBinder(adapter, onItemClick)
        )
}

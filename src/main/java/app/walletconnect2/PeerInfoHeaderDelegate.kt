/*
 * Setup block for the peer info header delegate: casts its argument to the header view holder and
 * registers the binder as its bind callback.
 */
package app.walletconnect2

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemPeerInfoHeaderBinding

val PeerInfoHeaderDelegate: (value: Any) -> Unit = { value ->
    val adapter = value as AdapterDelegateViewBindingViewHolder<PeerInfoHeaderItem, ItemPeerInfoHeaderBinding>
    adapter.bind(PeerInfoHeaderBinder(adapter))
}

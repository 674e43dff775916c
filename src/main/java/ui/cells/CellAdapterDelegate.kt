/*
 * Holder setup for network-dot rows that registers a NetworkDotBinder built from this holder as
 * the bind callback.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellNetworkDotBinding

val cellAdapterDelegate: AdapterDelegateViewBindingViewHolder<NetworkDotItem, CellNetworkDotBinding>.() -> Unit = {
    bind(NetworkDotBinder(this))
}

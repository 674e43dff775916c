package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Holder setup that only attaches the network dot binder.
 */
val cellAdapterDelegate: AdapterDelegateViewBindingViewHolder<*, *>.() -> Unit = {
    bind(NetworkDotBinder(this))
}

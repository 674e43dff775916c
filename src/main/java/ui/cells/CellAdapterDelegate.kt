package ui.cells

import app.adapters.AdapterDelegateViewHolder

/**
 * Holder setup that only attaches the network dot binder.
 */
val cellAdapterDelegate: AdapterDelegateViewHolder<*, *>.() -> Unit = {
    bind(NetworkDotBinder(this))
}

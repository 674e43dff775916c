package ui.cells

import app.adapters.AdapterDelegateViewHolder

/**
 * Holder setup that binds nothing, for cells without dynamic content.
 */
val emptyAdapterDelegate: AdapterDelegateViewHolder<*, *>.() -> Unit = { }

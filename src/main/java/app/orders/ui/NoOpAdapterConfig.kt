package app.orders.ui

import app.delegates.AdapterDelegateViewHolder

/**
 * Adapter setup step that does nothing.
 */
object NoOpAdapterConfig : (AdapterDelegateViewHolder<*, *>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder<*, *>) {}
}

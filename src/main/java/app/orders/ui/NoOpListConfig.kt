package app.orders.ui

import app.delegates.AdapterDelegateViewHolder

/**
 * List setup step that does nothing.
 */
object NoOpListConfig : (AdapterDelegateViewHolder<*, *>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder<*, *>) {}
}

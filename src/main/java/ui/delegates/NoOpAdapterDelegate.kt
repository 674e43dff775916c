package ui.delegates

import adapter.AdapterDelegateViewHolder

/**
 * Does nothing, for rows that need no setup or binding.
 */
object NoOpAdapterDelegate : (AdapterDelegateViewHolder<*, *>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder<*, *>) {}
}

package ui.delegates

import adapter.AdapterDelegateViewHolder
import app.common.ext.setClickListener

/**
 * Sets the click on the whole item view rather than on a child.
 */
class ItemViewClickBinder(private val onClick: () -> Unit) : (AdapterDelegateViewHolder<*, *>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewHolder<*, *>) {
        holder.itemView.setClickListener(onClick)
    }
}

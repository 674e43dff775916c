/*
 * Makes a tap anywhere on a holder's row call onClick, which receives no item or position.
 */
package ui.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.setClickListener

class ItemViewClickBinder(private val onClick: () -> Unit) : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        holder.itemView.setClickListener(onClick)
    }
}

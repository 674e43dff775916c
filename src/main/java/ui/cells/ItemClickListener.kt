/*
 * On click, sends the bound item's subtitle, not the item itself, to the optional callback; the
 * bound item must be a TokenTitleCell.
 */
package ui.cells

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ItemClickListener(
    val adapterDelegate: AdapterDelegateViewBindingViewHolder<*, *>,
    val onItemClick: ((Any?) -> Unit)?
) : View.OnClickListener {

    override fun onClick(view: View) {
        onItemClick?.invoke((adapterDelegate.item as TokenTitleCell).subtitle)
    }

}

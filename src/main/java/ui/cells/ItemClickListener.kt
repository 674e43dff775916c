package ui.cells

import android.view.View
import delegates.AdapterDelegateViewHolder

class ItemClickListener(
    val adapterDelegate: AdapterDelegateViewHolder<*, *>,
    val onItemClick: ((Any?) -> Unit)?
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Passes the subtitle, not the item; the holder item must be a TokenTitleCell.
        onItemClick?.invoke((adapterDelegate.item as TokenTitleCell).subtitle)
    }

}

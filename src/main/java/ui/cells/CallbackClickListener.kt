package ui.cells

import android.view.View
import xl.AdapterDelegateViewHolder

internal class CallbackClickListener(
    private val callback: Callback,
    private val holder: AdapterDelegateViewHolder<CellItem, *>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Reads holder.item at click time, so the item bound right now is reported.
        callback.onAttach(holder.item)
    }
}

/*
 * Forwards a long press to the touch handler with the holder's current item and the pressed view.
 */
package ui.cells

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class DelegateLongClickListener(
    private val listener: TouchHandler?,
    private val adapterDelegate: AdapterDelegateViewBindingViewHolder<WalletCellItem, *>,
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        listener?.onTouch(adapterDelegate.item, view)
        // The press counts as consumed even with no handler.
        return true
    }
}

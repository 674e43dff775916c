package app.listeners

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.cells.TouchHandler
import ui.cells.WalletCellItem

/**
 * A tap on a wallet row: type 1 (the row) reports the wallet as clicked, any other (its delete
 * button) as its action.
 */
class BoundClickListener(
    private val type: Int,
    private val handler: TouchHandler?,
    private val holder: AdapterDelegateViewBindingViewHolder<WalletCellItem, *>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (type == 1) handler?.onDown(holder.item) else handler?.onUp(holder.item)
    }
}

package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import io.lanrerex.android.design.customViews.WalletCardView

/**
 * kind picks which casts are applied to target and holder, so a wrong pairing fails with
 * ClassCastException at click time, not construction.
 */
class CellClickListener(
    private val kind: Int,
    private val target: Any,
    private val holder: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // kind 0 forwards the bound item to the listener; any other kind goes to the wallet card menu
        when (kind) {
            // The item is read when the click happens, so a recycled holder reports the item
            // currently bound, not the one at creation.
            0 -> (target as Listener).onDetach(
                holder.let { it as AdapterDelegateViewBindingViewHolder<*, *> }.item as CellItem
            )
            else -> (target as WalletCardView).notifyMenuClick(
                holder as WalletCardView.MenuListener,
                v!!,
            )
        }
    }
}

/*
 * Forwards a tap on an add row to the WalletAddClickHandler.
 */
package app.wallet.add

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class AddItemClickListener(
        private val clickListener: WalletAddClickHandler,
        private val adapterDelegate: AdapterDelegateViewBindingViewHolder<*, *>
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The item is read at tap time, so a rebound holder reports its new item; an item that is
        // not a WalletAddItem throws ClassCastException.
        clickListener.onAddClicked(adapterDelegate.item as WalletAddItem)
    }
}

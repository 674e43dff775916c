package app.wallet.add

import android.view.View
import ui.delegates.AdapterDelegateViewHolder

class AddItemClickListener(
        private val clickListener: WalletAddClickHandler,
        private val adapterDelegate: AdapterDelegateViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Cast assumes this holder is only bound to WalletAddItem rows; another type throws
        // ClassCastException.
        clickListener.onAddClicked(adapterDelegate.item as WalletAddItem)
    }
}

package app.wallet.add

import ui.delegates.AdapterDelegateViewHolder

class AdapterDelegateBinder(
        private val clickListener: WalletAddClickHandler
) : (AdapterDelegateViewHolder) -> Unit {

    /**
     * A new listener per bind captures this holder, so clicks read the holder's current item.
     */
    override fun invoke(adapterDelegate: AdapterDelegateViewHolder) {
        val clickListener = AddItemClickListener(clickListener, adapterDelegate)
        adapterDelegate.containerView.setOnClickListener(clickListener)
    }
}

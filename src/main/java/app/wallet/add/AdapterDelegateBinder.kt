/*
 * Runs once for each created view holder and sets a click listener on the holder's root view that
 * reports the holder's current item to the WalletAddClickHandler.
 */
package app.wallet.add

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class AdapterDelegateBinder(
        private val clickListener: WalletAddClickHandler
) : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {

    override fun invoke(adapterDelegate: AdapterDelegateViewBindingViewHolder<*, *>) {
        val clickListener = AddItemClickListener(clickListener, adapterDelegate)
        adapterDelegate.itemView.setOnClickListener(clickListener)
    }
}

/*
 * Sends a tap on an item view to the callback with the holder's item, read when the tap happens
 * rather than when the listener was created.
 */
package belnetia

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import app.nft2.BelneTiaItem

class NftItemClickListener(
    private val clickListener: NftCallback,
    private val adapterDelegate: AdapterDelegateViewBindingViewHolder<BelneTiaItem, *>
) : View.OnClickListener {

    override fun onClick(view: View) {
        clickListener.onItemClick(adapterDelegate.item)
    }
}

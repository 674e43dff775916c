/*
 * Forwards a tile tap to the list callback with the holder's current NftItem, ignoring items that
 * are not clickable. The item is read at click time.
 */
package ui.delegates

import android.view.View
import io.lanrerex.android.core.ui.databinding.ItemNftListBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class NftItemClickListener(
    private val delegate: AdapterDelegateViewBindingViewHolder<NftItem, ItemNftListBinding>,
    private val clickListener: ListTabCallback,
): View.OnClickListener {

    override fun onClick(view: View?) {
        if (delegate.item.isClickable) {
            clickListener.bindItem(delegate.item)
        }
    }
}

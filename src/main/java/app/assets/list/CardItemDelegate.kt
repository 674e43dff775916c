/*
 * Sets up an empty-state row holder: the button's clicks go to the listener through
 * ItemClickListener, and AssetsListEmptyBinder becomes the holder's bind block.
 */
package app.assets.list

import app.soldemex.ItemClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemAssetsListEmptyBinding

class CardItemDelegate(
    private val listener: AssetsListEmptyListener
) : (AdapterDelegateViewBindingViewHolder<AssetsListEmptyItem, ItemAssetsListEmptyBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<AssetsListEmptyItem, ItemAssetsListEmptyBinding>) {
        // The click listener is set here and not in the binder, so rebinding leaves it in place.
        holder.binding.button.setOnClickListener(ItemClickListener(listener, holder, 1))
        holder.bind(AssetsListEmptyBinder(holder))
    }
}

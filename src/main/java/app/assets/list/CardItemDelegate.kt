package app.assets.list

import app.soldemex.ItemClickListener
import delegates.AdapterDelegateViewHolder
import io.lanrerex.android.databinding.ItemAssetsListEmptyBinding

class CardItemDelegate(
    private val listener: AssetsListEmptyListener
) : (AdapterDelegateViewHolder<AssetsListEmptyItem, ItemAssetsListEmptyBinding>) -> Unit {
    /**
     * The click listener is set once per holder; only the binder reruns on each bind.
     */
    override fun invoke(holder: AdapterDelegateViewHolder<AssetsListEmptyItem, ItemAssetsListEmptyBinding>) {
        holder.binding.button.setOnClickListener(ItemClickListener(listener, holder, 1))
        holder.bind(AssetsListEmptyBinder(holder))
    }
}

/*
 * Sets up a view holder for the empty assets row. The button is wired once to the listener's
 * delete-wallet callback, and a binder that fills the row on each bind is then registered.
 */
package app.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.databinding.ItemAssetsListEmptyBinding

class AssetsEmptyDelegateInit(private val listener: AssetsListener) :
    (AdapterDelegateViewBindingViewHolder<AssetItem, ItemAssetsListEmptyBinding>) -> Unit {

    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<AssetItem, ItemAssetsListEmptyBinding>) {
        delegate.binding.button.setOnClickListener {
            listener.onDeleteWalletClicked()
        }
        // The click listener stays outside this per-bind callback, so it is set once per holder
        // and not on every bind.
        delegate.bind(AssetsEmptyViewBinder(delegate))
    }
}

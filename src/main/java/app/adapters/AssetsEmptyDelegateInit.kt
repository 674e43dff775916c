package app.adapters

import adapterdelegate.AdapterDelegateViewHolder
import io.lanrerex.android.databinding.ItemAssetsListEmptyBinding

class AssetsEmptyDelegateInit(private val listener: AssetsListener) :
    (AdapterDelegateViewHolder<AssetItem, ItemAssetsListEmptyBinding>) -> Unit {

    override fun invoke(delegate: AdapterDelegateViewHolder<AssetItem, ItemAssetsListEmptyBinding>) {
        // The click handler is set once per holder and only reports the event, without reading the
        // bound item.
        delegate.binding.button.setOnClickListener {
            listener.onDeleteWalletClicked()
        }
        delegate.setBinder(AssetsEmptyViewBinder(delegate))
    }
}

/*
 * Sets up an assets-list row holder: its button sends clicks to the PortfolioCallback's
 * onEmptyActionClick through ClickHandler kind 0, and each bind fills fixed texts through
 * NftNetworkUnsupportedBinder.
 */
package app.adapters

import io.lanrerex.android.databinding.ItemAssetsListEmptyBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class AssetsEmptyDelegate(
    private val clickListener: PortfolioCallback,
) : (AdapterDelegateViewBindingViewHolder<NftNetworkUnsupportedItem, ItemAssetsListEmptyBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<NftNetworkUnsupportedItem, ItemAssetsListEmptyBinding>) {
        holder.binding.button.setOnClickListener(ClickHandler(0, clickListener))

        holder.bind(NftNetworkUnsupportedBinder(holder))
    }
}

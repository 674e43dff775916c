/*
 * Fills the empty-assets row with fixed title, subtitle and button strings for an unsupported NFT
 * network. Payloads and the item are ignored, so every bind writes the same three texts.
 */
package app.adapters

import io.lanrerex.android.R
import io.lanrerex.android.databinding.ItemAssetsListEmptyBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class NftNetworkUnsupportedBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<
        NftNetworkUnsupportedItem,
        ItemAssetsListEmptyBinding,
        >,
) : (List<*>) -> Unit {
    override fun invoke(payloads: List<*>) {
        holder.binding.title.setText(R.string.title_nft_network_not_supported)
        holder.binding.subtitle.setText(R.string.description_nft_network_not_supported)
        holder.binding.button.setText(R.string.action_nft_change_network)
    }
}

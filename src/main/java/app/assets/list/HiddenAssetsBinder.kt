/*
 * Binds a hidden-tokens row: it styles the root from the item, shows the token images and sets a
 * counted label. Payloads are ignored.
 */
package app.assets.list

import app.migrations.applyItemStyle
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.R
import io.lanrerex.android.databinding.ItemHiddenAssetsBinding

class HiddenAssetsBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<NftRowItem, ItemHiddenAssetsBinding>
) : (List<*>) -> Unit {
    override fun invoke(payloads: List<*>) {
        holder.binding.root.applyItemStyle(holder.item)
        val binding = holder.binding
        binding.imageSeries.setImages(0, holder.item.tokenImages)
        // hiddenCount both picks the plural form and fills the number, so 1 and 5 get different
        // strings.
        binding.label.text = holder.context.resources
            .getQuantityString(R.plurals.text_hidden_tokens, holder.item.hiddenCount, holder.item.hiddenCount)
    }
}

/*
 * Fills the empty assets row with the fixed restricted-assets title, subtitle and delete-wallet
 * button text. The item and the payload list are never read, so every bind shows the same content.
 */
package app.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.R
import io.lanrerex.android.databinding.ItemAssetsListEmptyBinding
import styles.applyStyle

class AssetsEmptyViewBinder(
    private val delegate: AdapterDelegateViewBindingViewHolder<AssetItem, ItemAssetsListEmptyBinding>
) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        with(delegate.binding) {
            title.setText(R.string.title_assets_restricted)
            subtitle.setText(R.string.description_assets_restricted)
            button.setText(R.string.text_delete_wallet)
            // The danger button style is applied again on each bind through the applyStyle
            // extension.
            button.applyStyle(R.style.Widget_LanreRex_Button_DangerPrimary)
        }
    }
}

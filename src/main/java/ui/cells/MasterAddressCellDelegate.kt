/*
 * Binds an address cell into the master-address layout, ignoring payloads and rewriting every view
 * so that a recycled holder keeps nothing from its previous item. The address is colorized with a
 * theme color. The image falls back from a token logo to a plain image to a picture built from the
 * address. The explorer icon follows the explorable flag, and the source row shows only when
 * addendum text is present.
 */
package ui.cells

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import app.common.ext.colorizeAddress
import app.common.ext.loadAddressImageFromInfo
import app.common.ext.loadTokenLogo
import app.common.ext.resolveThemeColor
import app.common.ext.setCompoundDrawableAtGravity
import app.common.ext.setImage
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.R
import io.lanrerex.android.cells.AddressCell
import io.lanrerex.android.core.ui.databinding.CellMasterAddressBinding

class MasterAddressCellDelegate(
    private val adapter: AdapterDelegateViewBindingViewHolder<AddressCell, CellMasterAddressBinding>,
    private val explorerIcon: Drawable,
) : (@JvmSuppressWildcards List<Any>) -> Unit {

    /**
     * Payloads are not inspected, so a partial update still redoes the full bind.
     */
    override fun invoke(payloads: List<Any>) {
        // Address

        adapter.binding.address.text =
            adapter.item.address.colorizeAddress(
                adapter.binding.root.context.resolveThemeColor(R.attr.text_icons_gray_500),
            )

        // Content

        adapter.binding.name.text = adapter.item.name
        adapter.binding.code.text = adapter.item.code

        adapter.item.image?.let { cellImage ->
            adapter.binding.image.visibility = View.VISIBLE
            // The first non-null source wins: a token image beats a plain image. Only when both
            // are null are the address and its wallet cover used.
            when {
                cellImage.tokenImage != null -> adapter.binding.image.loadTokenLogo(cellImage.tokenImage)
                cellImage.image != null -> adapter.binding.image.setImage(cellImage.image)
                else -> {
                    // Visibility is set before this branch, so a recycled holder previously
                    // hidden is shown again.
                    adapter.binding.image.loadAddressImageFromInfo(
                        adapter.item.address,
                        cellImage.walletCover
                    )
                }
            }
        } ?: run { adapter.binding.image.visibility = View.GONE }

        // Go to Explorer Icon

        adapter.binding.name.setCompoundDrawableAtGravity(Gravity.END,
            explorerIcon.takeIf { adapter.item.explorable })

        // Source & Addendum

        val addendumText = adapter.item.addendumText

        // Null, empty or whitespace-only text such as " " hides the whole source row, including
        // its image.
        if (addendumText.isNullOrBlank()) {
            adapter.binding.sourceFlow.visibility = View.GONE
        } else {
            adapter.binding.sourceFlow.visibility = View.VISIBLE
            adapter.binding.addendum.text = adapter.item.addendumText
            // The image view is hidden when setImage returns false (nothing to show).
            if (!adapter.binding.addendumImage.setImage(adapter.item.addendumImage)) {
                adapter.binding.addendumImage.visibility = View.GONE
            } else {
                adapter.binding.addendumImage.visibility = View.VISIBLE
            }
        }
    }
}

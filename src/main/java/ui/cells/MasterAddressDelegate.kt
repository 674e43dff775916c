/*
 * Sets up a master address cell once per view holder: it rounds the image corners and wires a root
 * click listener. It then registers a bind callback that receives a tinted arrow drawable built
 * here.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.dpToPx
import app.common.ext.getTintedDrawableNonNull
import app.common.ext.resolveThemeColor
import io.lanrerex.android.cells.AddressCell
import app.util4.RoundedOutlineProvider
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellMasterAddressBinding

class MasterAddressDelegate(private val onAddressClick: (String) -> Unit) :
    (AdapterDelegateViewBindingViewHolder<AddressCell, CellMasterAddressBinding>) -> Unit {

    override fun invoke(block: AdapterDelegateViewBindingViewHolder<AddressCell, CellMasterAddressBinding>) {

        val context = block.context

        // Built once per holder with the main text/icon theme color, so every later bind reuses
        // the same drawable instead of loading it again.
        val arrowDrawable =
            context.getTintedDrawableNonNull(R.drawable.ic_arrow_details_link_24, context.resolveThemeColor(R.attr.text_icons_main))

        block.binding.apply {
            image.clipToOutline = true
            // The radius is 8 dp converted to pixels. Without clipToOutline above, the rounded
            // outline would not clip the image content.
            image.outlineProvider = RoundedOutlineProvider(context.dpToPx(8f), true)

            root.setOnClickListener(AddressClickListener(block, onAddressClick))
        }

        block.bind(MasterAddressCellDelegate(block, arrowDrawable))
    }
}

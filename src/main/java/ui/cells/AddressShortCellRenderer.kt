/*
 * Binds a CellItem to the short-address cell each time the holder is bound. The payloads are
 * ignored and the whole row is redrawn from holder.item. The renderer applies the item style and
 * sets or clears the row click. It shows the action text, link icon and image only when the item
 * provides them. It then chooses which text view shows the shortened address.
 */
package ui.cells

import android.view.View
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.setImage
import app.common.ext.shortenAddress
import app.migrations.applyItemStyle
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellAddressShortBinding

class AddressShortCellRenderer(
    private val holder: AdapterDelegateViewBindingViewHolder<CellItem, CellAddressShortBinding>,
    private val clickListener: View.OnClickListener
) : (List<*>) -> Unit {

    override fun invoke(payloads: List<*>) = holder.binding.run {
        root.applyItemStyle(holder.item)

        root.isEnabled = holder.item.isClickable
        // The listener is cleared for non-clickable items so a recycled holder cannot keep the
        // click handler from a previously bound clickable item.
        root.setOnClickListener(
            if (holder.item.isClickable) {
                clickListener
            } else {
                null
            }
        )

        titleText.text = holder.item.title

        actionText.text = holder.item.actionText
        actionText.isVisible = holder.item.actionText != null
        scanner.isVisible = holder.item.isLinkIconVisible

        val image = holder.item.image
        imageView.isVisible = image != null
        // The foreground resource is used when the image has no wallet cover.
        image?.walletCover?.let { imageView.setImage(it) }
            ?: image?.foregroundResId?.let { imageView.setImage(it) }

        // Without a name, the shortened address becomes the headline in the Special_L style and
        // the second line hides. With a name, the name leads and the address moves below it.
        if (holder.item.name == null) {
            addressText.isVisible = false
            nameText.text = holder.item.address.shortenAddress()
            nameText.setTextAppearance(R.style.TextAppearance_LanreRex_Special_L)
        } else {
            addressText.isVisible = true
            addressText.text = holder.item.address.shortenAddress()
            nameText.text = holder.item.name
            nameText.setTextAppearance(R.style.TextAppearance_LanreRex_Body_Regular)
        }
        // Explicit Unit gives the run block, and so invoke, a Unit result.
        Unit
    }
}

/*
 * Binds a chip cell from the holder's current item on every bind and ignores payloads. Only token
 * chips get the resized icon and the chip text. Every chip gets its icon image.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.getDimension2
import app.common.ext.getDimensionPixelSize
import app.common.ext.setImage
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellChipBinding

class ChipBinder(
    private val adapter: AdapterDelegateViewBindingViewHolder<DiffItem, CellChipBinding>
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        // The type check is read once into a local and then reused inside the binding scope.
        val tokenChipCell = adapter.item is TokenChipCell
        with(adapter.binding) {
            if (tokenChipCell) {
                resizeChipIcon()
                chip.text = adapter.item.text
            }
            icon.setImage(adapter.item.image)
        }
    }

    /**
     * Sets both icon dimensions from the same 16 dp resource. Height comes from the pixel size and
     * width from the float dimension truncated to Int. Reassigning layoutParams makes the view
     * apply the new size.
     */
    private fun CellChipBinding.resizeChipIcon() {
        with(icon.layoutParams) {
            height = adapter.context.getDimensionPixelSize(R.dimen.space_16)
            width = adapter.context.getDimension2(R.dimen.space_16).toInt()
            icon.layoutParams = this
        }
    }
}

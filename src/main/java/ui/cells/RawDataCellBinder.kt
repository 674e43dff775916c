/*
 * Binds a raw data cell's title and data text, then picks one of two forms from isShort. The
 * collapsed form is capped at four lines, has a tinted overlay drawable and shows a button for the
 * full data. The expanded form shows every line with no overlay.
 */
package ui.cells

import android.view.View
import app.common.ext.getTintedDrawable
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellRawDataBinding

class RawDataCellBinder(private val delegate: AdapterDelegateViewBindingViewHolder<RawDataCell, CellRawDataBinding>) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        delegate.binding.let { binding ->
            binding.titleText.text = delegate.item.title
            binding.dataText.text = delegate.item.data

            // Both branches set the button, line limit and foreground, so a recycled holder never
            // keeps the previous item's state.
            if (delegate.item.isShort) {
                binding.fullDataButton.visibility = View.VISIBLE
                binding.dataText.maxLines = 4
                binding.dataText.foreground =
                    delegate.context.getTintedDrawable(R.drawable.bkg_cell_raw_data_short, null)
            } else {
                binding.fullDataButton.visibility = View.GONE
                binding.dataText.maxLines = Int.MAX_VALUE
                binding.dataText.foreground = null
            }
        }
    }
}

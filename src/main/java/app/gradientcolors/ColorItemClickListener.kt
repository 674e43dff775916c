/*
 * On a tap, marks the row's index as selected in the sheet's view model and sends the row's colors
 * under the "colors" key as the result for the arguments' request key.
 */
package app.gradientcolors

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.feature.receive.impl.databinding.ItemReceiveColorBinding

class ColorItemClickListener(
    private val callback: SheetHolder,
    private val holder: AdapterDelegateViewBindingViewHolder<GradientColorItem, ItemReceiveColorBinding>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val item = holder.item
        // The view model maps every selectedIndex value to a new row list, so this moves the check
        // mark to the tapped row.
        callback.sheet.viewModel.selectedIndex.value = item.index
        val result = Bundle()
        result.putIntArray("colors", item.colors)
        callback.sheet.viewModel.sendResult(callback.sheet.viewModel.arguments.requestKey, result)
    }
}

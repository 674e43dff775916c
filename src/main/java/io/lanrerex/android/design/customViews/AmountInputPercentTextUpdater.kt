/*
 * Sets a percent list item's text from its bound option on each bind, ignoring payloads: the
 * fractional options get fixed labels such as "25%", and the max option reads a localized string
 * from resources.
 */
package io.lanrerex.android.design.customViews

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ItemInputPercentBinding
import io.lanrerex.android.design.customViews.AmountInputPercentView.PercentOption

class AmountInputPercentTextUpdater(private val holder: AdapterDelegateViewBindingViewHolder<PercentOption, ItemInputPercentBinding>) :
    (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // The when has no else branch, so it must cover every option, and a new option will not
        // compile until it gets a label here.
        holder.binding.root.text = when (holder.item) {
            PercentOption.TWENTY_FIVE -> "25%"
            PercentOption.FIFTY -> "50%"
            PercentOption.SEVENTY_FIVE -> "75%"
            PercentOption.MAX -> holder.context.getString(R.string.swap_max)
        }
    }
}

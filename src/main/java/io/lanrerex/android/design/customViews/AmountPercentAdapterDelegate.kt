/*
 * Sets up each percent-option row once its view holder is created: the item view gets a click
 * listener built from the given callback and the holder, and a bind step is registered so the
 * row's label is redrawn on every bind.
 */
package io.lanrerex.android.design.customViews

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.ui.gas.AdapterDelegateClickListener
import io.lanrerex.android.core.ui.databinding.ItemInputPercentBinding
import io.lanrerex.android.design.customViews.AmountInputPercentView.PercentOption

class AmountPercentAdapterDelegate(
    private val onItemClick: (PercentOption) -> Unit
) : (AdapterDelegateViewBindingViewHolder<PercentOption, ItemInputPercentBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PercentOption, ItemInputPercentBinding>) {
        holder.itemView.setOnClickListener(AdapterDelegateClickListener(onItemClick, holder, 0))
        holder.bind(AmountInputPercentTextUpdater(holder))
    }
}

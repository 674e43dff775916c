/*
 * Builds the bind callback for a segmented-control row. On every bind it ignores payloads,
 * restyles the root for the item, sets the segment list and active index, and fixes the text
 * weight at 1.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.migrations.applyItemStyle
import io.lanrerex.android.core.ui.databinding.CellSegmentedControlBinding

fun segmentedControlRenderer(
    holder: AdapterDelegateViewBindingViewHolder<SegmentedControlItem, CellSegmentedControlBinding>
): (List<Any>) -> Unit = { payloads: List<Any> ->
    holder.binding.apply {
        root.applyItemStyle(holder.item)
        selectorView.setItems(holder.item.segments)
        selectorView.setActiveButton(holder.item.selectedIndex)
        selectorView.setTextWeight(1f)
    }
}

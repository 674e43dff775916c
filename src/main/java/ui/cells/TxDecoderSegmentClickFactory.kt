/*
 * Configures a segmented-control holder once at creation, before any bind. It adds a ripple
 * background and styles the selector with theme colour attributes, a space_16 background radius, a
 * 14dp selection radius and footnote-bold text. Per-item segments and selection are then applied
 * by segmentedControlRenderer on each bind.
 */
package ui.cells

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.ext.dpToPx
import app.common.ext.getDimension2
import app.migrations.applyRippleBackground
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellSegmentedControlBinding

fun segmentClickAdapterDelegateFactory(
    onItemClick: (Int) -> Unit
): AdapterDelegateViewBindingViewHolder<SegmentedControlItem, CellSegmentedControlBinding>.() -> Unit = {
    binding.root.applyRippleBackground()
    // Dimensions are resolved against the holder's context, not the view's.
    val context = this.context
    binding.selectorView.apply {
        setBackgroundColorAttrRes(R.attr.bg_3ry)
        setSelectionColorAttrRes(R.attr.bg_input_tab_selected)
        setBackgroundRadius(context.getDimension2(R.dimen.space_16))
        setSelectionRadius(context.dpToPx(14f))
        setTextAppearance(R.style.TextAppearance_LanreRex_Footnote_Bold)
        // Padding takes whole pixels, so the resolved space_12 dimension is truncated with toInt.
        setTextVerticalPadding(context.getDimension2(R.dimen.space_12).toInt())
        // This listener is set once per holder, not per bind, so onItemClick receives only what
        // the selector reports.
        setItemClickListener(onItemClick)
    }
    bind(segmentedControlRenderer(this))
}

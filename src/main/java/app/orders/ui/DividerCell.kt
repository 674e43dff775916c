package app.orders.ui

import androidx.annotation.AttrRes
import io.lanrerex.android.R

/**
 * Used in RecycleView. Renders a colored divider item with optional vertical and horizontal margins.
 *
 * Default height is half of the space_2 dimension.
 */
data class DividerCell(
    val marginVertical: Int = 0,
    val marginHorizontal: Int = 0,
    @AttrRes val colorAttrRes: Int = R.attr.border_2ry,
    @AttrRes val backgroundAttrRes: Int = R.attr.static_transparent,
    val height: Int? = null,
) : ListItem() {

    /**
     * Uses the same margin for both the vertical and horizontal sides.
     */
    constructor(margin: Int) : this(margin, margin)

    /**
     * Any two DividerCell instances count as the same item, whatever their margins, colors or
     * height.
     */
    override fun areItemTheSame(other: Any?): Boolean {
        return other is DividerCell
    }
}

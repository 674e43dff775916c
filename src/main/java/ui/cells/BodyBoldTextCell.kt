/*
 * Describes a start-aligned bold body text row in the main text colour, passing its text and the
 * caller's top and bottom padding (default space_8) to TextDiffItem.
 */
package ui.cells

import android.view.Gravity
import io.lanrerex.android.R

data class BodyBoldTextCell(
    override val text: CharSequence,
    override val paddingTop: Int = R.dimen.space_8,
    override val paddingBottom: Int = R.dimen.space_8,
) : TextDiffItem(
    textAppearance = R.style.TextAppearance_LanreRex_Body_Bold,
    textColorAttr = R.attr.text_icons_main,
    textGravity = Gravity.START,
    verticalSpaceTopAttr = paddingTop,
    verticalSpaceBottomAttr = paddingBottom,
    text = text
)

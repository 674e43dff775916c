/*
 * Start-aligned H1 heading row in the main text colour with space_8 padding above and below,
 * passing its text unchanged to TextDiffItem.
 */
package ui.cells

import android.view.Gravity
import io.lanrerex.android.R

data class H1TextCell(
    override val text: CharSequence
) : TextDiffItem(
    textAppearance = R.style.TextAppearance_LanreRex_H1,
    textColorAttr = R.attr.text_icons_main,
    textGravity = Gravity.START,
    verticalSpaceTopAttr = R.dimen.space_8,
    verticalSpaceBottomAttr = R.dimen.space_8,
    text = text
)

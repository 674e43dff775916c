/*
 * H3-style text cell whose top and bottom spacing are dimension resource ids, space_8 unless
 * overridden, handed to TextDiffItem with the text.
 */
package ui.cells

import android.view.Gravity
import io.lanrerex.android.R

data class H3TextCell(
    override val text: CharSequence,
    val paddingTop: Int = R.dimen.space_8,
    val paddingBottom: Int = R.dimen.space_8,
) : TextDiffItem(
    R.style.TextAppearance_LanreRex_H3,
    R.attr.text_icons_main,
    Gravity.START,
    paddingTop,
    paddingBottom,
    text.toString()
)

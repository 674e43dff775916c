/*
 * Text cell passing TextDiffItem the regular body style, main text colour attribute, start gravity
 * and space_8 dimensions.
 */
package ui.cells

import android.view.Gravity
import io.lanrerex.android.R

data class BodyRegularTextCell(override val text: CharSequence) : TextDiffItem(
    R.style.TextAppearance_LanreRex_Body_Regular,
    R.attr.text_icons_main,
    Gravity.START,
    R.dimen.space_8,
    R.dimen.space_8,
    text.toString()
)

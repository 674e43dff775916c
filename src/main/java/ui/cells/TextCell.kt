package ui.cells

import android.view.Gravity
import io.lanrerex.android.R

/** A body text line in a list, in the given text colour. */
data class TextCell(override val text: CharSequence, val textColorAttr: Int) : TextDiffItem(
    R.style.TextAppearance_LanreRex_Body_Regular,
    textColorAttr,
    Gravity.START,
    R.dimen.space_8,
    R.dimen.space_8,
    text.toString()
)

package ui.cells

import io.lanrerex.android.R

/** A body text line in a list, in the given text colour and gravity. */
data class TextCellItem(override val text: CharSequence, val textColorAttr: Int, val textGravity: Int) : TextDiffItem(
    R.style.TextAppearance_LanreRex_Body_Regular,
    textColorAttr,
    textGravity,
    R.dimen.space_8,
    R.dimen.space_8,
    text.toString()
)

/*
 * Footnote text row with caller-chosen colour attribute and gravity and space_8 vertical padding;
 * TextDiffItem receives the text converted to a String.
 */
package ui.cells

import io.lanrerex.android.R

data class FootnoteRegularTextCell(
    override val text: CharSequence,
    val textColorAttr: Int,
    val textGravity: Int
) : TextDiffItem(
    R.style.TextAppearance_LanreRex_Footnote_Regular,
    textColorAttr,
    textGravity,
    R.dimen.space_8,
    R.dimen.space_8,
    text.toString()
)

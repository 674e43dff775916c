package ui.cells

import io.lanrerex.android.R

/**
 * Footnote text with space_8 above and below; the caller sets color and gravity.
 */
data class FootnoteRegularTextCell(
    override val text: CharSequence,
    override val textColorAttr: Int,
    override val textGravity: Int
) : TextDiffItem(
    textAppearance = R.style.TextAppearance_LanreRex_Footnote_Regular,
    textColorAttr = textColorAttr,
    textGravity = textGravity,
    verticalSpaceTopAttr = R.dimen.space_8,
    verticalSpaceBottomAttr = R.dimen.space_8,
    text = text
)

/*
 * Passes text as a String, the click icon id, then the end and start icons to TokenTitleCell.
 */
package ui.cells

import io.lanrerex.android.data.model.Image

data class H3TextIconsCell(
    val text: CharSequence,
    val clickIconId: String = "",
    val iconEnd: Image? = null,
    val iconStart: Image? = null,
) : TokenTitleCell(
    text.toString(),
    clickIconId,
    iconEnd,
    iconStart
)

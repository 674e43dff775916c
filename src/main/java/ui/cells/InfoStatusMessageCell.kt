/*
 * A status message cell with fixed theme attributes and a fixed icon, so instances differ only by
 * text and button.
 */
package ui.cells

import io.lanrerex.android.R

data class InfoStatusMessageCell(
    override val text: CharSequence,
    override val button: StatusMessageCell.Button?
) : StatusMessageCell(
    text,
    R.attr.bg_2ry,
    R.attr.static_brand,
    R.attr.text_icons_main,
    R.drawable.ic_warning_error_16,
    button
)

package ui.cells

import io.lanrerex.android.R

/**
 * Fixes the colours and warning icon; only text and button vary.
 */
data class InfoStatusMessageCell(
    override val text: CharSequence,
    override val button: StatusMessageCell.StatusAction?
) : StatusMessageCell(
    text = text,
    backgroundAttr = R.attr.bg_2ry,
    borderAttr = R.attr.static_brand,
    textAttr = R.attr.text_icons_main,
    icon = R.drawable.ic_warning_error_16,
    button = button
)

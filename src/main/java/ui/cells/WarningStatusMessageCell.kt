package ui.cells

import io.lanrerex.android.R

/**
 * A status message with fixed warning colors and icon; only the text and button vary.
 */
data class WarningStatusMessageCell(
    override val text: CharSequence,
    override val button: StatusMessageCell.StatusAction? = null
) : StatusMessageCell(
    text = text,
    backgroundColor = R.attr.bg_warning_2ry,
    iconColor = R.attr.text_icons_warning,
    textColor = R.attr.text_icons_main,
    drawableRes = R.drawable.ic_warning_sign_16,
    button = button
)

/*
 * Status message row that fixes the warning colour attributes, the main text-colour attribute and
 * the warning-sign icon, leaving text and the optional button to callers.
 */
package ui.cells

import io.lanrerex.android.R

data class WarningStatusMessageCell(
    override val text: CharSequence,
    override val button: StatusMessageCell.Button? = null
) : StatusMessageCell(
    text,
    R.attr.bg_warning_2ry,
    R.attr.text_icons_warning,
    R.attr.text_icons_main,
    R.drawable.ic_warning_sign_16,
    button
)

/*
 * Fixes the error-styled attributes and warning icon passed to StatusMessageCell, so callers
 * supply only text and button.
 */
package ui.cells

import io.lanrerex.android.R

data class DangerStatusMessageCell(
    override val text: CharSequence,
    override val button: StatusMessageCell.Button?
) : StatusMessageCell(
    text,
    R.attr.bg_error_2ry,
    R.attr.text_icons_error,
    R.attr.text_icons_main,
    R.drawable.ic_warning_error_16,
    button
)

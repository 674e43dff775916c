package app.orders.ui

import androidx.annotation.AttrRes

/**
 * A row of the app's lists: its background colours (the cell's, and the list's above and below
 * it), whether its top and bottom corners are rounded, and how the list's differ tells rows and
 * their contents apart.
 */
abstract class ListItem(
    @AttrRes open val bkgAttrColor: Int = 0,
    @AttrRes val topBackgroundColor: Int = 0,
    @AttrRes val bottomBackgroundColor: Int = 0,
    val isTopRounded: Boolean = false,
    val isBottomRounded: Boolean = false,
) {
    open fun areItemTheSame(other: Any): Boolean = this == other

    open fun areContentsTheSame(other: Any): Boolean = this == other
}

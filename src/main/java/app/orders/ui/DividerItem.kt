package app.orders.ui

/**
 * An empty row [space] pixels high between groups of a list.
 */
data class DividerItem(val space: Int)

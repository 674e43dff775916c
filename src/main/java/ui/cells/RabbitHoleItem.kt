/*
 * Pairs two token values under a key. Only the background color and rounding flags go to ListItem,
 * with both extra paddings set to zero.
 */
package ui.cells

import app.orders.ui.ListItem

class RabbitHoleItem(
    val key: String,
    val fromToken: TokenValueCell,
    val toToken: TokenValueCell,
    bkgAttrColor: Int,
    roundedTop: Boolean = false,
    roundedBottom: Boolean = false,
) : ListItem(bkgAttrColor, 0, 0, roundedTop, roundedBottom) {

    /**
     * Identity is the pair of token addresses only. Items with equal addresses but different keys
     * count as the same item.
     */
    override fun areItemTheSame(other: Any): Boolean =
        other is ListItem && other is RabbitHoleItem &&
                fromToken.address == other.fromToken.address &&
                toToken.address == other.toToken.address

    /**
     * Content also needs both tokens to be equal and the ListItem check to pass.
     */
    override fun areContentsTheSame(other: Any): Boolean =
        super.areContentsTheSame(other) && other is RabbitHoleItem &&
                fromToken == other.fromToken && toToken == other.toToken
}

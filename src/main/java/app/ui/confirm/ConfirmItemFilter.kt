/*
 * A predicate for removeAll that matches PeerInfoHeaderItem and SameTypeDiffCallback items.
 */
package app.ui.confirm

import app.walletconnect2.PeerInfoHeaderItem
import ui.cells.SameTypeDiffCallback

object ConfirmItemFilter : (Any) -> Boolean {
    override fun invoke(item: Any) = item is PeerInfoHeaderItem || item is SameTypeDiffCallback
}

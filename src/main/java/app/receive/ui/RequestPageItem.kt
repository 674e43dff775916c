/*
 * State of the request page for list diffing: any two instances are the same item, data-class
 * equality decides whether the contents match, and no change payload is offered.
 */
package app.receive.ui

import app.diff.ItemDiffer
import io.lanrerex.android.data.blockchain.RawToken

data class RequestPageItem(
    val rawToken: RawToken? = null,
    val firstAmount: String? = null,
    val secondAmount: String? = null,
    val currency: String? = null,
    val amountDecimals: Int = 0,
) : ItemDiffer {

    override fun areItemTheSame(item: Any?): Boolean {
        return item is RequestPageItem
    }

    override fun areContentsTheSame(item: Any?): Boolean {
        return item == this
    }

    override fun getChangePayload(item: Any?): Any? = null
}

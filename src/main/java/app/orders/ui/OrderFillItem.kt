/*
 * A list row for an order fill. It counts as the same item when token name and balance match, and
 * as unchanged when the ListItem check passes and amount, token name, balance and fiat value all
 * match. Both checks return false for anything that is not an OrderFillItem.
 */
package app.orders.ui

class OrderFillItem(
    val textColorIndex: Int,
    viewType: Int,
    val amount: String?,
    val tokenName: String,
    val balance: String?,
    val fiatValue: String?
) : ListItem(viewType) {
    /**
     * The ListItem check runs first, so any difference it finds ends the comparison before the
     * field checks.
     */
    override fun areContentsTheSame(item: Any?): Boolean {
        if (!super.areContentsTheSame(item)) {
            return false
        }
        if (item !is OrderFillItem) {
            return false
        }
        if (this.amount != item.amount) {
            return false
        }
        if (this.tokenName != item.tokenName) {
            return false
        }
        if (this.balance != item.balance) {
            return false
        }
        if (this.fiatValue != item.fiatValue) {
            return false
        }
        return true
    }

    override fun areItemTheSame(item: Any?): Boolean {
        if (item !is ListItem) {
            return false
        }
        if (item !is OrderFillItem) {
            return false
        }
        if (this.tokenName != item.tokenName) {
            return false
        }
        if (this.balance != item.balance) {
            return false
        }
        return true
    }
}

/*
 * Holds the two balance strings for the token details balance row and tells the list differ how to
 * compare rows. Any two balance items count as the same row, so a new balance is redrawn in place
 * rather than moved. Contents differ when either string differs, with null equal only to null.
 */
package app.tokendetails

import app.diff.ItemDiffer

class TokenDetailsBalanceItem(
    val tokenBalance: String? = null,
    val appCurrencyBalance: String? = null
) : ItemDiffer {

    override fun areItemTheSame(item: Any) = item is TokenDetailsBalanceItem

    override fun areContentsTheSame(item: Any) = this == item

    /**
     * Without a payload, a content change rebinds the whole row.
     */
    override fun getChangePayload(item: Any) = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenDetailsBalanceItem) return false

        if (tokenBalance != other.tokenBalance) return false
        if (appCurrencyBalance != other.appCurrencyBalance) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tokenBalance?.hashCode() ?: 0
        result = 31 * result + (appCurrencyBalance?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "TokenDetailsBalanceItem(tokenBalance=$tokenBalance, appCurrencyBalance=$appCurrencyBalance)"
}

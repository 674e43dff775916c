/*
 * A list row for adding a wallet, identified by its rootAddress when the list is diffed.
 */
package app.wallet.add

import app.diff.ItemDiffer

data class WalletAddItem(
        val rootAddress: String
): ItemDiffer {

    override fun areContentsTheSame(other: Any): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: Any): Boolean {
        // Rows count as the same item when rootAddress matches; contents use data-class equality,
        // which also compares only rootAddress.
        return (other as? WalletAddItem)?.rootAddress == rootAddress
    }

    override fun getChangePayload(other: Any): Any? {
        // no payload for item list
        return null
    }

    override fun toString(): String {
        return "WalletListAddItem(rootAddress=$rootAddress)"
    }
}

/*
 * Carries a network's color and name for a list cell, along with the callbacks the differ uses.
 * Identity depends on the name alone, while content equality compares both fields, and no change
 * payload is produced.
 */
package ui.cells

import app.diff.ItemDiffer
import app.network.NetworkConfig

class NetworkDotItem(network: NetworkConfig) : ItemDiffer {
    val networkColor = network.color
    val networkName = network.name

    override fun getChangePayload(newItem: Any) = null

    /**
     * Returns false rather than throwing when newItem is another type.
     */
    override fun areItemTheSame(newItem: Any) = networkName == (newItem as? NetworkDotItem)?.networkName

    override fun areContentsTheSame(newItem: Any) = this == newItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkDotItem) return false

        if (networkColor != other.networkColor) return false
        if (networkName != other.networkName) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = networkColor
        result = 31 * result + networkName.hashCode()
        return result
    }

    override fun toString(): String {
        return "NetworkDotCell(networkColor=$networkColor, networkName=$networkName)"
    }
}

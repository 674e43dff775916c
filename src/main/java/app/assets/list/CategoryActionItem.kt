/*
 * Describes a network row with its name, icon and fiat total, plus an expanded state, laid out as
 * a rounded, shadowed ListItem. Its identity, equality and change payload let a differ tell a
 * toggle of expanded apart from other edits.
 */
package app.assets.list

import app.orders.ui.ListItem
import flag.Flag
import io.lanrerex.android.R
import java.util.Objects

class CategoryActionItem(
    val tabId: Int,
    val networkName: String,
    val assetsSumFiatAmount: String,
    val networkIcon: Int,
    val networkId: String?,
    val expanded: Boolean,
    spanSize: Int
) : ListItem(
    backgroundRes = R.attr.bg_main,
    spanSize = spanSize,
    hasRoundedShape = true,
    shadowSize = 4
) {
    override fun areItemTheSame(other: Any): Boolean {
        // The row's identity is tabId plus networkId; two null networkIds match each other.
        return other is CategoryActionItem && tabId == other.tabId && networkId == other.networkId
    }

    override fun areContentsTheSame(other: Any): Boolean {
        return other is CategoryActionItem && this == other
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryActionItem) return false
        return tabId == other.tabId
                && networkName == other.networkName
                && assetsSumFiatAmount == other.assetsSumFiatAmount
                && networkIcon == other.networkIcon
                && networkId == other.networkId
                && expanded == other.expanded
                && super.equals(other)
    }

    /**
     * Any change to expanded yields a Flag holding other's value, even if other fields also
     * changed. For example, going from false to true gives Flag(true); otherwise the result is
     * null.
     */
    override fun getChangePayload(other: Any) = when {
        other is CategoryActionItem && expanded != other.expanded -> Flag(other.expanded)
        else -> null
    }

    /**
     * Every field hashed here is also compared in equals, so equal items still hash equally.
     */
    override fun hashCode(): Int = Objects.hash(tabId, assetsSumFiatAmount, networkId, expanded)
}

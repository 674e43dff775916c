/*
 * Row model for the switch item: rows count as the same item when their titles match, null
 * included, and as unchanged only when all four fields are equal; no change payload is produced.
 */
package app.portfolio.ethtrend

import android.graphics.drawable.Drawable

import app.diff.ItemDiffer

data class PortfolioEthTrend(
    val enabled: Boolean,
    val title: String?,
    val diffPercent: String,
    val arrow: Drawable?
) : ItemDiffer {
    override fun areContentsTheSame(other: Any): Boolean = this == other

    override fun areItemTheSame(other: Any): Boolean =
        other is PortfolioEthTrend && title == other.title

    override fun getChangePayload(other: Any): Any? = null
}

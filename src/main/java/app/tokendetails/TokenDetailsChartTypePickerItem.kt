/*
 * Holds the chart type picker's one flag and tells the list differ how to compare it. Any two
 * picker items count as the same row. Contents differ only when the token-price flag flips.
 */
package app.tokendetails

import app.diff.ItemDiffer

class TokenDetailsChartTypePickerItem(
    val isTokenPriceSelected: Boolean
) : ItemDiffer {

    override fun areItemTheSame(item: Any) = item is TokenDetailsChartTypePickerItem

    override fun areContentsTheSame(item: Any) = this == item

    override fun getChangePayload(item: Any) = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenDetailsChartTypePickerItem) return false

        return isTokenPriceSelected == other.isTokenPriceSelected
    }

    /**
     * Matches equals: only the flag takes part.
     */
    override fun hashCode() = isTokenPriceSelected.hashCode()

    override fun toString() = "TokenDetailsChartTypePicker(isTokenPriceSelected=$isTokenPriceSelected)"
}

/*
 * Holds the text and button style of an empty-state row, and answers the list differ's identity
 * and content checks.
 */
package app.assets.list

import androidx.annotation.StyleRes
import app.diff.ItemDiffer
import io.lanrerex.android.R

data class AssetsListEmptyItem(
    val tabId: String,
    val title: String,
    val subtitle: String,
    val buttonText: String,
    @StyleRes val buttonStyle: Int = R.style.Widget_LanreRex_Button_BrandPrimary
) : ItemDiffer {
    /**
     * Identity rests on tabId alone, so two items with the same tabId and different titles count
     * as one changed row.
     */
    override fun areItemTheSame(other: Any) = other is AssetsListEmptyItem && tabId == other.tabId
    override fun areContentsTheSame(other: Any) = other is AssetsListEmptyItem && this == other

    /**
     * Offers no change payload.
     */
    override fun getChangePayload(other: Any) = null
}

/*
 * Holds one chain's numeric fiat profit, change text, color int and an optional arrow drawable.
 */
package pnl.state

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

data class PnlTokenState(
    val chainId: Int,
    val profitFiat: Double,
    val profitChange: String,
    @ColorInt
    val colorAttr: Int,
    val arrow: Drawable?,
)

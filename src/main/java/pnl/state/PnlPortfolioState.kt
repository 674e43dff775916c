/*
 * Holds a period, its formatted percentage, a color int and an optional arrow drawable.
 */
package pnl.state

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

data class PnlPortfolioState(
    val period: String,
    val pnlPercentStr: String,
    @ColorInt
    val colorAttr: Int,
    val arrow: Drawable?,
)

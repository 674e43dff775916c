package portfolio

import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes

/**
 * What a wallet card shows of the wallet's portfolio: the period, the change over it, and the
 * theme colour attribute and arrow icon of that change.
 */
data class PortfolioData(
    val periodText: CharSequence,
    val changesText: CharSequence,
    @AttrRes val changesColorRes: Int,
    val changesIcon: Drawable?,
)

package balancefilter

import android.graphics.drawable.Drawable

/**
 * A token's profit-and-loss label on one chain (TokenPnlUseCaseImpl builds it): the profit in
 * fiat, its [text], colour attribute and arrow.
 */
data class TokenLabel(
    val chainId: Int,
    val profitFiat: Double,
    val profitPercentFiat: String?,
    val profitTint: Int?,
    val profitArrowDrawable: Drawable?,
) {
    val text: String? get() = profitPercentFiat
    val colorRes: Int? get() = profitTint
    val icon: Drawable? get() = profitArrowDrawable
}

/*
 * Describes one token row for list diffing: chain and address identify the token, and content
 * equality also depends on its amounts. Optional network image, PnL, badges and colour resources
 * decorate the row, and its colour and divider fields can be assigned after construction.
 */
package ui.cells

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import app.orders.ui.ListItem
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.model.Image
import java.math.BigDecimal

data class TokenCell(
    val address: String,
    val chainId: Int,
    val name: CharSequence,
    val amounts: Amounts,
    val image: TokenImage,
    val networkImageRes: Int? = null,
    val pnl: Pnl? = null,
    @DrawableRes val nameBadgeDrawableRes: Int? = null,
    val amountBadgeImages: List<Image>? = null,
    val tokenBackgroundColorRes: Int = 0,
    val tokenForegroundColorRes: Int = 0,
    override val customData: Any? = null
) : ListItem(
    0,
    0,
    visible = false
) {

    /** The row's colours in a network group of the home (attributes); the group's last row shows its divider. */
    var backgroundColor = 0
    var selectedBackgroundColor = 0
    var foregroundColor = 0
    var isDividerVisible = false

    /**
     * True only when the parent check passes and other is a TokenCell with equal amounts; since
     * Amounts is a data class, all four of its fields are compared.
     */
    override fun areContentsTheSame(other: Any): Boolean {
        if (super.areContentsTheSame(other)) {
            if (other is TokenCell && amounts == other.amounts) return true
        }

        return false
    }

    /**
     * Identity is chain plus address, so the same address on chain 1 and chain 56 gives two
     * distinct items.
     */
    override fun areItemTheSame(other: Any): Boolean {
        if (
            other is ListItem &&
            other is TokenCell &&
            other.chainId == chainId &&
            other.address == address
        ) {
            return true
        }

        return false
    }

    data class Amounts(
        val amountStr: CharSequence,
        val fiatAmountStr: String,
        val amount: BigDecimal?,
        val fiatAmount: BigDecimal?
    )

    data class Pnl(val pnlChange: String?, val pnlColorAttr: Int?, val pnlArrow: Drawable?)
}

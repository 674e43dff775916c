/*
 * Binds a token row from a TokenCell: style, logo, name with an optional end badge, amount badge
 * images, network badge, amounts and the pnl line. blurProvider is asked once per bind, and the
 * answer is applied to all three amount-related texts; a null provider means no blur.
 */
package ui.cells

import android.view.Gravity
import androidx.core.view.isVisible
import app.common.ext.getTintedDrawable
import app.common.ext.loadTokenLogo
import app.common.ext.resolveThemeColor
import app.common.ext.setCompoundDrawableAtGravity
import app.migrations.applyItemStyle
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.CellTokenBinding

internal class TokenBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<TokenCell, CellTokenBinding>,
    private val blurProvider: (() -> Boolean)?,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) =
        holder.item.run {
            holder.binding.root.applyItemStyle(this)
            holder.binding.run {
                logoImage.loadTokenLogo(image)
                tokenName.text = name
                tokenName.setCompoundDrawableAtGravity(
                    Gravity.END,
                    nameBadgeDrawableRes?.let { holder.context.getTintedDrawable(it, null) },
                )
                amountImages.setImageList(amountBadgeImages.orEmpty())
                val badgeIcon: Int? = networkImageRes
                networkImage.isVisible = badgeIcon != null
                // A null networkImageRes hides and clears the badge, so a recycled row drops the
                // previous item's image.
                if (badgeIcon != null) {
                    networkImage.setImageResource(badgeIcon)
                } else {
                    networkImage.setImageDrawable(null)
                }
                val isBlurred: Boolean = blurProvider?.invoke() ?: false
                amountText.text = amounts.amountStr
                // The amount line is hidden when amountStr is empty, while fiatAmountText stays
                // visible even when empty.
                amountText.isVisible = amounts.amountStr.isNotEmpty()
                fiatAmountText.text = amounts.fiatAmountStr
                amountText.blurred = isBlurred
                fiatAmountText.blurred = isBlurred
                // When pnl is null, the text is hidden and emptied and null is passed as its start
                // drawable. The text color is left as it was, as it also is when pnlColorAttr is
                // null.
                pnl.run {
                    pnlText.isVisible = this?.pnlChange != null
                    pnlText.text = this?.pnlChange
                    this?.pnlColorAttr?.let { pnlText.setTextColor(holder.context.resolveThemeColor(it)) }
                    pnlText.setCompoundDrawableAtGravity(
                        Gravity.START,
                        this?.pnlArrow,
                    )
                }
                pnlText.blurred = isBlurred
            }
        }
}

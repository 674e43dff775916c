/*
 * Builds a single-line grey text view that shows the cart's old total price struck through. The
 * price is formatted by the product config's price formatter using the cart currency.
 */
package app.peltedor.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class OldPriceViewFactory(
    val context: Context,
    val owner: SimpleType
) : () -> AppCompatTextView {
    override fun invoke(): AppCompatTextView {
        val formatter = owner.config.product.priceFormatter
        val formattedPrice = formatter?.format(owner.cart.oldTotalPrice, owner.cart.currency)
        return AppCompatTextView(this.context, null).apply {
            id = View.generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            text = formattedPrice
            // The view is hidden when the old total equals the current total, or when no text was
            // formatted, as with a null formatter. For example, totals of 90 now and 100 before
            // show the view, while 100 and 100 hide it.
            visibility = if ((owner.cart.totalPrice == owner.cart.oldTotalPrice || formattedPrice == null)) View.GONE else View.VISIBLE
            setLineSpacing(0.0f, 0.0f)
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setHorizontallyScrolling(false)
            setTextColor(Color.parseColor("#757575"))
        }
    }
}

/*
 * Builds a single-line black text view showing the cart's current total, formatted by the product
 * config's price formatter using the cart currency.
 */
package app.peltedor.ui

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class PriceTextFactory(
    val context: Context,
    val owner: SimpleType
) : () -> AppCompatTextView {
    override fun invoke(): AppCompatTextView {
        val formatter = owner.config.product.priceFormatter
        return AppCompatTextView(this.context, null).apply {
            id = View.generateViewId()
            isSingleLine = true
            setTextColor(Color.BLACK)
            // With no formatter the text is null, so the view is empty. Unlike the old price view,
            // it stays visible.
            text = formatter?.format(owner.cart.totalPrice, owner.cart.currency)
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }
}

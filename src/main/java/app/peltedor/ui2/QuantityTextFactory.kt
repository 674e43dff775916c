/*
 * Each call builds a single-line, end-aligned black text view showing the counter's quantity,
 * typed as Any.
 */
package app.peltedor.ui2

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

internal class QuantityTextFactory(val context: Context, val counter: ProductCounterView) :
    () -> Any {
    override fun invoke(): Any {
        return AppCompatTextView(context, null).apply {
            isSingleLine = true
            // Only the quantity at creation is written here, and this view does not observe later
            // changes itself.
            text = counter.quantity.toString()
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.END
            includeFontPadding = false
            // Comes after isSingleLine, which turns horizontal scrolling on, so that this false
            // setting is the one that stays.
            setHorizontallyScrolling(false)

            setTextColor(Color.BLACK)
        }
    }
}

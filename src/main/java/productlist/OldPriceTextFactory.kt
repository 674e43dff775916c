/*
 * Builds a single-line, end-gravity text view with a generated id and no font padding for a
 * crossed-out price.
 */
package productlist

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

class OldPriceTextFactory(private val context: Context): Function0<Any?> {
    override fun invoke(): Any? {
        return AppCompatTextView(context, null).apply {
            id = View.generateViewId()
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            gravity = Gravity.END
            setLineSpacing(0f, 0f)
            // The strike-through flag is OR-ed into the existing paint flags so that flags already
            // set stay in place.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setHorizontallyScrolling(false)
        }
    }
}

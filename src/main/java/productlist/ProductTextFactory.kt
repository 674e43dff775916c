/*
 * Builds a single-line, end-gravity text view on each invoke, with a generated id, an end ellipsis
 * and no font padding.
 */
package productlist

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

class ProductTextFactory(private val context: Context): Function0<Any?> {
    override fun invoke(): Any? {
        return AppCompatTextView(context, null).apply {
            id = View.generateViewId()
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.END
            includeFontPadding = false
            // Called after setSingleLine, so this later setting decides whether the view scrolls
            // horizontally.
            setHorizontallyScrolling(false)
        }
    }
}

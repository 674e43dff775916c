/*
 * Each call builds a single-line text view with a fresh generated id, end ellipsis and no extra
 * font padding, typed as Any.
 */
package app.peltedor.ui2

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class SingleLineTextFactory(val context: Context) :
    () -> Any {
    override fun invoke(): Any {
        return AppCompatTextView(context, null).apply {
            id = View.generateViewId()

            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.FILL_HORIZONTAL or Gravity.CLIP_HORIZONTAL

            includeFontPadding = false
            // Must follow isSingleLine, which switches horizontal scrolling on, or that setting
            // would win.
            setHorizontallyScrolling(false)
        }
    }
}

/*
 * Each call builds a single-line text view drawn with a strike-through line, with a fresh
 * generated id and end ellipsis, typed as Any.
 */
package app.peltedor.ui2

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class StrikeThroughTextFactory(val context: Context) :
    () -> Any {
    override fun invoke(): Any {
        return AppCompatTextView(context, null).apply {
            id = View.generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            gravity =
                Gravity.FILL_HORIZONTAL or Gravity.CLIP_HORIZONTAL
            setLineSpacing(0f, 0f)
            // OR-ing keeps whatever paint flags are already set and only adds the strike-through
            // bit.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Placed after isSingleLine, which turns horizontal scrolling on, so this false value
            // is the one kept.
            setHorizontallyScrolling(false)
        }
    }
}

/*
 * Each call builds a start-aligned title view of up to three lines with end ellipsis and a fixed
 * dark text color, then passes it to ViewStyler.style before returning it as Any.
 */
package app.peltedor.ui2

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import peltedor.style.ViewStyler

internal class TitleTextFactory(val context: Context) :
    () -> Any {
    override fun invoke(): Any {
        return AppCompatTextView(context, null).apply {
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 3
            includeFontPadding = false
            setHorizontallyScrolling(false)
            gravity = Gravity.START
            setTextColor(Color.parseColor("#212121"))
            // Alignment follows gravity, so the START gravity set above decides where each line
            // sits.
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        }.also {
            // Styling runs after the defaults above, so any property ViewStyler sets replaces
            // them.
            ViewStyler.style(it)
        }

    }
}

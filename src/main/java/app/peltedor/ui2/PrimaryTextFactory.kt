/*
 * Creates a start-aligned text view with a fixed color and no font padding.
 */
package app.peltedor.ui2

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class PrimaryTextFactory(private val context: Context) : () -> TextView {
    override fun invoke(): TextView {
        return AppCompatTextView(context).apply {
            gravity = Gravity.START
            setTextColor(Color.parseColor("#212121"))
            includeFontPadding = false
            // The view sets no text, and turning off horizontal scrolling lets long text wrap.
            setHorizontallyScrolling(false)
        }
    }
}

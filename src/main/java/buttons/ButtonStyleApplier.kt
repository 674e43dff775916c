package buttons

import androidx.annotation.StyleRes
import com.google.android.material.button.MaterialButton
import io.lanrerex.android.R

/** Gives a drawn button the look of a button style: its text colour and background tint. */
object ButtonStyleApplier {
    fun applyStyle(button: MaterialButton, @StyleRes style: Int) {
        val values = button.context.obtainStyledAttributes(style, intArrayOf(android.R.attr.textColor, R.attr.backgroundTint))
        values.getColorStateList(0)?.let { button.setTextColor(it) }
        values.getColorStateList(1)?.let { button.backgroundTintList = it }
        values.recycle()
    }
}

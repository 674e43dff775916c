package styles

import android.content.res.ColorStateList
import androidx.annotation.StyleRes
import com.google.android.material.button.MaterialButton

/**
 * Gives a shown button the text colour and background tint of a button style; a style without a
 * tint leaves the button transparent, as a text button is.
 */
fun MaterialButton.setButtonStyle(@StyleRes style: Int) {
    val values = context.obtainStyledAttributes(style, intArrayOf(android.R.attr.textColor, com.google.android.material.R.attr.backgroundTint))
    try {
        values.getColorStateList(0)?.let(::setTextColor)
        backgroundTintList = values.getColorStateList(1) ?: ColorStateList.valueOf(0)
    } finally {
        values.recycle()
    }
}

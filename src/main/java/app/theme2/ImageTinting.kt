package app.theme2

import android.widget.ImageView
import app.util4.TintColorFilter

fun ImageView.tintImage(
    color: Int,
) {
    // The tag stores the original value, not the resolved color, so a later theme change can
    // resolve it again.
    val colorInt = ThemeTinter.getThemeColor(context, color)
    this.colorFilter = TintColorFilter(colorInt)
    // 5 is the image color filter tag key
    ThemeTinter.setThemeTag(this, 5, color)
}

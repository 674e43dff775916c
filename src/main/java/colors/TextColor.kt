package colors

import androidx.annotation.AttrRes
import io.lanrerex.android.R

/** The colours an amount is shown in: plain, muted, a gain or a loss. */
enum class TextColor { BLACK, GRAY, GREEN, RED }

@AttrRes
fun textColorAttr(color: TextColor): Int = when (color) {
    TextColor.BLACK -> R.attr.text_icons_main
    TextColor.GRAY -> R.attr.text_icons_gray_500
    TextColor.GREEN -> R.attr.text_icons_approve
    TextColor.RED -> R.attr.text_icons_error
}

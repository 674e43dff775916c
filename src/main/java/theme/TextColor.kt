package theme

import androidx.annotation.AttrRes
import io.lanrerex.android.R

/** The colours an amount or a label is shown in, as the theme's text colour attributes. */
enum class TextColor(@AttrRes val textColorAttr: Int) {
    BLACK(R.attr.text_icons_main),
    GRAY(R.attr.text_icons_gray_500),
    GREEN(R.attr.text_icons_approve),
    RED(R.attr.text_icons_error),
}

package popup

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

/**
 * One row of an [OptionsMenuPopup]: icon and title, both tinted from theme attributes. A click
 * passes [action] to the popup's selection handler.
 */
class ActionMenuItem(
    val action: Int,
    @DrawableRes val iconRes: Int,
    @AttrRes val iconTintRes: Int,
    val title: String,
    @AttrRes val textColorRes: Int,
)

package settings

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * The picture on top of a settings screen, tinted with [tintColor] (0 leaves it as drawn).
 */
data class ImageSettingsItem(
    @DrawableRes val imageRes: Int,
    @ColorInt val tintColor: Int = 0,
)

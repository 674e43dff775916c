package ui.delegates

import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import app.diff.ItemDiffer
import io.lanrerex.android.R

/**
 * Represents a setting item in the UI that can be managed by a setting item list adapter.
 *
 * This class encapsulates all the necessary properties to display a setting item,
 * including its title, subtitle, value, and associated icons. It also provides
 * configuration options for visibility, tinting, and background color.
 *
 * @property id Unique identifier for the setting item.
 * @property title The main title text displayed for the setting.
 * @property subtitle Optional secondary text; hidden when null or empty.
 * @property value The current value of the setting, if applicable.
 * @property iconDrawable Optional icon of the setting item; hidden when null.
 * @property arrowDrawable Optional arrow icon; a default chevron is used when null.
 * @property isArrowVisible Flag indicating whether the arrow icon should be shown.
 * @property isNotificationVisible Flag indicating whether a notification indicator should be displayed.
 * @property iconTint Optional theme attribute for tinting the icon.
 * @property iconBackgroundColor Optional color for the background of the icon.
 */
data class SettingItem(
    val id: Int,
    var title: String,
    var subtitle: String? = null,
    var value: String? = null,
    val iconDrawable: Drawable? = null,
    val arrowDrawable: Drawable? = null,
    val isArrowVisible: Boolean = true,
    var isNotificationVisible: Boolean = false,
    @AttrRes val iconTint: Int? = R.attr.text_icons_gray_500,
    @ColorInt val iconBackgroundColor: Int? = null
): ItemDiffer {
    /**
     * Identity rests on id alone; every other field may change while the item still counts as the
     * same.
     */
    override fun areItemTheSame(other: Any): Boolean {
        return other is SettingItem && other.id == id
    }

    /**
     * Data-class equality covers every constructor property, including the mutable vars. Drawables
     * compare by reference, so a new Drawable instance counts as changed content.
     */
    override fun areContentsTheSame(other: Any): Boolean {
        return this == other
    }
}

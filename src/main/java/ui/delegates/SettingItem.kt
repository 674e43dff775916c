package ui.delegates

import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import app.diff.ItemDiffer
import flag.Flag
import io.lanrerex.android.R
import popup.MessageDialogContent

/**
 * Represents a setting item in the UI that can be managed by a setting item list adapter: a switch
 * row (isChecked, popupMessage, isEnabled) or a row with a value and an arrow.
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
 *
 * isTitleSingleLine defaults to true whenever a subtitle is given.
 */
data class SettingItem(
    val id: Int,
    var title: String,
    var isChecked: Boolean = false,
    val popupMessage: MessageDialogContent? = null,
    var isEnabled: Boolean = true,
    var subtitle: String? = null,
    val iconDrawable: Drawable? = null,
    val isTitleSingleLine: Boolean = subtitle != null,
    var value: String? = null,
    val arrowDrawable: Drawable? = null,
    val isArrowVisible: Boolean = true,
    var isNotificationVisible: Boolean = false,
    @AttrRes val iconTint: Int? = R.attr.text_icons_gray_500,
    @ColorInt val iconBackgroundColor: Int? = null
) : ItemDiffer {

    /**
     * Identity rests on id alone; every other field may change while the item still counts as the
     * same.
     */
    override fun areItemTheSame(other: Any?): Boolean =
        other is SettingItem && id == other.id

    /**
     * Data class equality compares every constructor property, including the var ones. Drawables
     * compare by reference, so a new Drawable instance counts as changed content.
     */
    override fun areContentsTheSame(other: Any?): Boolean =
        this == other

    /**
     * A Flag holding the new checked state is the payload whenever isChecked differs; otherwise
     * the payload is null.
     */
    override fun getChangePayload(other: Any?): Any? =
        if (other is SettingItem && isChecked != other.isChecked) Flag(other.isChecked) else null
}

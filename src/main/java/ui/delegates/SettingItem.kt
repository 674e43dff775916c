package ui.delegates

import android.graphics.drawable.Drawable
import app.diff.ItemDiffer
import flag.Flag
import popup.MessageDialogContent

/**
 * isTitleSingleLine defaults to true whenever a subtitle is given.
 */
data class SettingItem(
    val id: Int,
    val title: String,
    var isChecked: Boolean,
    val popupMessage: MessageDialogContent? = null,
    var isEnabled: Boolean = true,
    var subtitle: String? = null,
    val iconDrawable: Drawable? = null,
    val isTitleSingleLine: Boolean = subtitle != null
) : ItemDiffer {

    override fun areItemTheSame(other: Any?): Boolean =
        other is SettingItem && id == other.id

    /**
     * Data class equality compares every constructor property, including the var ones.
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

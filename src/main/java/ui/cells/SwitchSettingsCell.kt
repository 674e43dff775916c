package ui.cells

import androidx.annotation.DrawableRes
import app.diff.ItemDiffer
import io.lanrerex.android.R

/**
 * Setting cell with a switch
 *
 * @param clickableId - the clickable id
 * @param iconDrawableRes - the drawable res id
 * @param title - the title label
 * @param subtitle - the subtitle label
 */
data class SwitchSettingsCell(
    override val clickableId: Int,
    @DrawableRes override val iconDrawableRes: Int = R.drawable.ic_loader_24,
    override val title: String,
    override val subtitle: String? = null,
    val isChecked: Boolean,
    val isEnabled: Boolean = true
) : ItemModel(
    clickableId, iconDrawableRes, title, subtitle
), ItemDiffer {

    /**
     * Uses clickableId 8, the default loader icon, no subtitle, and the switch enabled.
     */
    constructor(title: String, isChecked: Boolean) : this(
        clickableId = 8,
        title = title,
        isChecked = isChecked,
    )

    /**
     * Data-class equality compares every constructor field, including isChecked and isEnabled.
     */
    override fun areContentsTheSame(other: Any?): Boolean = this == other

    /**
     * Any two switch cells count as the same item, whatever their ids or titles.
     */
    override fun areItemTheSame(other: Any?): Boolean {
        return other is SwitchSettingsCell
    }

    override fun getChangePayload(other: Any?): Any? = null
}

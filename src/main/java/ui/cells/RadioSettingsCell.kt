/*
 * List model for a radio-style settings row: the ItemModel fields plus title and subtitle
 * decoration, checked state, and whether the check shows while unchecked.
 */
package ui.cells

import app.diff.ItemDiffer

data class RadioSettingsCell(
    override val clickableId: Int,
    override val iconDrawableRes: Int,
    override val title: String,
    override val subtitle: String? = null,
    override val valueText: String? = null,
    override val valueSubtext: String? = null,

    val titleDrawableEnd: Int? = null,
    val titleDrawableEndTint: Int? = null,

    val subtitleTint: Int? = null,

    val isChecked: Boolean,
    val isCheckVisibleWhenNonChecked: Boolean = true,
) : ItemModel(clickableId, iconDrawableRes, title, subtitle, valueText, valueSubtext), ItemDiffer {

    /**
     * Any RadioSettingsCell counts as the same item as any other, whatever its clickableId or
     * title.
     */
    override fun areItemTheSame(newItem: Any): Boolean {
        return newItem is RadioSettingsCell
    }
}

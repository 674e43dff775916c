/*
 * Setting row model with a click id, icon, title and optional subtitle. Any two instances count as
 * the same item, and content is compared by data-class equality over all four fields.
 */
package ui.cells

import app.diff.DiffItem

data class NoCallToActionSettingCell(
    override val clickableId: Int,
    override val iconDrawableRes: Int,
    override val title: String,
    override val subtitle: String? = null
) : ItemModel(clickableId, iconDrawableRes, title, subtitle), DiffItem {

    override fun areContentsTheSame(newItem: Any?): Boolean {
        return this == newItem
    }

    override fun areItemTheSame(newItem: Any?): Boolean {
        return newItem is NoCallToActionSettingCell
    }

    /**
     * No payload is offered for changed content.
     */
    override fun getChangePayload(newItem: Any?): Any? {
        return null
    }
}

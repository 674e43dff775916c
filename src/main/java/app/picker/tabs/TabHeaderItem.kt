package app.picker.tabs

import app.diff.ItemDiffer

/**
 * A model of tab for displaying
 * @param title Text to be shown
 * @param isSelected Determines whether the tab should be highlighted
 */
data class TabHeaderItem(
    val title: String,
    val isSelected: Boolean,
    val tabType: String
) : ItemDiffer {

    /**
     * Uses an empty tabType; equality still compares tabType.
     */
    constructor(title: String, isSelected: Boolean) : this(title, isSelected, "")

    override fun getChangePayload(newItem: Any): Any? = null

    /**
     * Contents compare all fields, including isSelected, so toggling the selection rebinds that
     * tab.
     */
    override fun areContentsTheSame(newItem: Any): Boolean = newItem is TabHeaderItem && this == newItem

    /**
     * Identity is the title alone, so tabs with the same title are treated as one item by the
     * differ.
     */
    override fun areItemTheSame(newItem: Any): Boolean = newItem is TabHeaderItem && title == newItem.title
}

/*
 * Setting-cell model whose every field is fixed at zero or null, so all instances are
 * interchangeable. Equality, hash code and both diff checks treat any two EndIconSettingCell
 * objects as the same item with the same content. No change payload is ever produced. The
 * protected constructor limits where instances can be created.
 */
package ui.cells

import app.diff.DiffItem

class EndIconSettingCell protected constructor() : ItemModel(0, 0, null, null), DiffItem {
    override val clickableId: Int = 0
    override fun areContentsTheSame(newItem: Any?): Boolean {
        // Since equals accepts any EndIconSettingCell, this is true for every such pair.
        return this == newItem
    }

    override fun areItemTheSame(newItem: Any?): Boolean {
        return newItem is EndIconSettingCell
    }

    override val iconDrawableRes: Int = 0
    override val title: String? = null
    override val subtitle: String? = null
    override val valueText: String? = null
    override val valueSubtext: String? = null

    override fun getChangePayload(newItem: Any?): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is EndIconSettingCell
    }

    override fun hashCode(): Int {
        // Hashing the class alone keeps hashCode consistent with equals, which ignores fields.
        return EndIconSettingCell::class.java.hashCode()
    }

    override fun toString(): String {
        return "EndIconSettingCell(clickableId=0, iconDrawableRes=0, title=null, subtitle=null, valueText=null, valueSubtext=null, endIconDrawable=0)"
    }
}

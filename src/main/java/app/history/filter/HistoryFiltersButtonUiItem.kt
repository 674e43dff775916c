/*
 * Immutable UI model for one history filter button, which the list's item differ compares by id
 * for identity and by all fields for content.
 */
package app.history.filter

import app.diff.ItemDiffer

class HistoryFiltersButtonUiItem(
    val id: Int,
    val title: String,
    val isSelected: Boolean,
    val iconRes: Int?,
    val isIconClickable: Boolean,
) : ItemDiffer {

    override fun areContentsTheSame(other: Any): Boolean {
        // Contents match only when equals matches all five fields, so a change in title, selection
        // or icon triggers a rebind.
        return other == this
    }

    override fun areItemTheSame(other: Any): Boolean {
        return when {
            other !is HistoryFiltersButtonUiItem -> false
            // Identity is the id alone, so the same filter with a new title or selection counts as
            // an updated item rather than a new one.
            id == other.id -> true
            else -> false
        }
    }

    override fun getChangePayload(other: Any): Any? {
        // No payload is returned, so a changed item is rebound in full.
        return null
    }

    override fun toString(): String {
        return "HistoryFiltersButtonUiItem(id=$id, title=$title, isSelected=$isSelected, iconRes=$iconRes, isIconClickable=$isIconClickable)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryFiltersButtonUiItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (isSelected != other.isSelected) return false
        if (iconRes != other.iconRes) return false
        if (isIconClickable != other.isIconClickable) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same five fields that equals compares, counting a null iconRes as 0, so the
        // two methods stay consistent.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (iconRes?.hashCode() ?: 0)
        result = 31 * result + isIconClickable.hashCode()
        return result
    }
}

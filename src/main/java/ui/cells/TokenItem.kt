/*
 * A diffable row with two options, each with an icon resource and a title, plus which one is
 * selected; equality covers every field, so content checks compare them all.
 */
package ui.cells

import app.diff.ItemDiffer

class TokenItem(
    val id: Int,
    val leftOptionIconRes: Int,
    val rightOptionIconRes: Int,
    val leftOptionTitle: String,
    val rightOptionTitle: String,
    val isLeftOptionSelected: Boolean
) : ItemDiffer {
    /**
     * Any two TokenItems count as the same item regardless of id; only areContentsTheSame tells
     * them apart.
     */
    override fun areItemTheSame(other: Any?): Boolean = other is TokenItem
    override fun areContentsTheSame(other: Any?): Boolean = this == other
    override fun getChangePayload(other: Any?): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenItem) return false
        return id == other.id &&
            leftOptionTitle == other.leftOptionTitle &&
            leftOptionIconRes == other.leftOptionIconRes &&
            rightOptionTitle == other.rightOptionTitle &&
            rightOptionIconRes == other.rightOptionIconRes &&
            isLeftOptionSelected == other.isLeftOptionSelected
    }

    /**
     * Multiplies by 31 over the same fields as equals, so equal items hash equally; for example,
     * id 2 starts result at 2, then it becomes 62 plus the left title's hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + leftOptionTitle.hashCode()
        result = 31 * result + leftOptionIconRes
        result = 31 * result + rightOptionTitle.hashCode()
        result = 31 * result + rightOptionIconRes
        result = 31 * result + isLeftOptionSelected.hashCode()
        return result
    }

    override fun toString(): String =
        "TileSwitchCell(id=$id, leftOptionTitle=$leftOptionTitle, leftOptionIconRes=$leftOptionIconRes, " +
            "rightOptionTitle=$rightOptionTitle, rightOptionIconRes=$rightOptionIconRes, " +
            "isLeftOptionSelected=$isLeftOptionSelected)"
}

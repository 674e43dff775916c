package ui.cells

/**
 * The state of the placeholder cell
 * @param imageAttr - image attribute
 * @param title - title
 * @param description - optional description
 * @param buttonTitle - optional button title
 */
class ContentState(
    val imageAttr: Int?,
    val title: String,
    val description: String?,
    val buttonTitle: String?
) {
    /**
     * The output is labelled PlaceholderCell, the cell type this state feeds.
     */
    override fun toString(): String {
        return "PlaceholderCell(title=$title, description=$description, imageAttr=$imageAttr, buttonTitle=$buttonTitle)"
    }

    /**
     * Uses the same four fields as equals, so equal states hash equally. A null field contributes
     * 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (imageAttr?.hashCode() ?: 0)
        result = 31 * result + (buttonTitle?.hashCode() ?: 0)
        return result
    }

    /**
     * Two states are equal only when all four fields match. Null is equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentState) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (imageAttr != other.imageAttr) return false
        if (buttonTitle != other.buttonTitle) return false

        return true
    }
}

/*
 * Holds the description row's text and loading flag. There is one such row per list, so any two
 * compare as the same item.
 */
package app.tokendetails

import app.diff.ItemDiffer

internal data class TokenDetailsDescriptionItem(val text: String?, val isLoading: Boolean) : ItemDiffer {
    /**
     * The type alone decides identity, so a text or isLoading change shows up only as changed
     * contents.
     */
    override fun areItemTheSame(other: Any?): Boolean = other is TokenDetailsDescriptionItem

    override fun areContentsTheSame(other: Any?): Boolean = this == other

    override fun getChangePayload(other: Any?): Any? = null
}

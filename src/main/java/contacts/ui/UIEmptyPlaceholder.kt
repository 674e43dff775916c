package contacts.ui

import app.diff.ItemDiffer

/**
 * Provides a single empty placeholder that is never matched as the same item as anything, itself
 * included.
 */
object UIEmptyPlaceholder : ItemDiffer {
    override fun areItemTheSame(other: Any?): Boolean {
        return false
    }

    override fun areContentsTheSame(other: Any?): Boolean {
        // As an object it equals only itself, so this is true only for UIEmptyPlaceholder.
        return this == other
    }

    override fun getChangePayload(other: Any?): Any? {
        return null
    }
}

package app.adapters

import app.diff.ItemDiffer

/**
 * A view item holding a word and its index.
 */
class SeedPhraseWordItem(val index: Int, val word: String) : ItemDiffer {
    /**
     * Any two word items count as the same item, so the differ relies on content equality to
     * detect changes.
     */
    override fun areItemTheSame(other: Any?): Boolean {
        return other is SeedPhraseWordItem
    }

    override fun areContentsTheSame(other: Any?): Boolean {
        // This class is not a data class, so equality here is by reference.
        return this == other
    }

    override fun getChangePayload(other: Any?): Any? {
        return null
    }
}

package app.adapters

import app.diff.ItemDiffer

/**
 * A view item for the "Check seed phrase" feature.
 * Used for both Mnemonic view and Phrase Confirmed view.
 *
 * @param word The word of the seed phrase.
 * @param position Position of the item, starts from 0.
 * @param isError Set to `true` to highlight the item with error color.
 * @param isVisible Set to `false` to hide the item word.
 * @param isSelected Set to `true` to highlight a solid colored item in the Mnemonic view.
 */
data class SeedPhraseCheckItem(
    val word: String,
    val position: Int,
    val isError: Boolean = false,
    val isVisible: Boolean = true,
    val isSelected: Boolean = false,
) : ItemDiffer {

    /**
     * Identity is word plus position, so the same word at another position counts as a different
     * item.
     */
    override fun areItemTheSame(other: Any?): Boolean {
        return other is SeedPhraseCheckItem && word == other.word && position == other.position
    }

    /**
     * Data class equality compares all five fields, so any flag change triggers a rebind.
     */
    override fun areContentsTheSame(other: Any?): Boolean {
        return this == other
    }

    override fun getChangePayload(other: Any?): Any? {
        return null
    }
}

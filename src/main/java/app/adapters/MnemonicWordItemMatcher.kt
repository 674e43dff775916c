/*
 * Reports whether a list entry is a SeedPhraseWordItem; list and position are ignored.
 */
package app.adapters

object MnemonicWordItemMatcher : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is SeedPhraseWordItem
    }
}

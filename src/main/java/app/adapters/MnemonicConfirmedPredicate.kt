/*
 * Claims each SeedPhraseCheckItem, ignoring the item list and position.
 */
package app.adapters

internal class MnemonicConfirmedPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(p1: Any, p2: List<Any>, p3: Int): Boolean {
        return p1 is SeedPhraseCheckItem
    }
}

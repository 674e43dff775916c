/*
 * Bundles the suggestion list, the words already entered, the current query and a WordHighlight
 * for word search.
 */
package derivation

import app.adapters.SeedPhraseCheckItem

class WordSearchState(
    suggestions: List<SeedPhraseCheckItem>,
    val inputWords: List<SeedPhraseCheckItem>,
    val query: CharSequence,
    val highlight: WordHighlight
) {
    val suggestions: List<SeedPhraseCheckItem> = suggestions
}

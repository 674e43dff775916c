/*
 * Claims any WalletPatternItem, ignoring the list and the position.
 */
package personalize

val WalletPatternItemMatcher: (Any?, list: List<Any?>, position: Int) -> Boolean =
    { item: Any?, _: List<Any?>, _: Int ->
        item is WalletPatternItem
    }

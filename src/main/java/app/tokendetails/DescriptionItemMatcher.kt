/*
 * Claims an adapter position only when its item is a TokenDetailsDescriptionItem.
 */
package app.tokendetails

internal object DescriptionItemMatcher : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean =
        item is TokenDetailsDescriptionItem
}

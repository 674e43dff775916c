/*
 * The delegate handles a position only when its item is a VerifiedProviderItem.
 */
package app.pelvavio

internal class VerifiedProviderItemPredicate : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int) = item is VerifiedProviderItem
}

/*
 * Matches list positions whose item is a NetworkItem, ignoring the list and position.
 */
package evbelix

object NetworkItemFilter : (Any, List<Any>, Int) -> Boolean {
  override fun invoke(item: Any, items: List<Any>, position: Int): Boolean =
    item is NetworkItem
}

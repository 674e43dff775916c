/*
 * Matches an item only when it is a BulletItem and ignores the list and position.
 */
package ui.cells

internal class ItemTypeMatcher : (ItemModel, List<ItemModel>, Int) -> Boolean {

    override fun invoke(item: ItemModel, items: List<ItemModel>, position: Int) = item is BulletItem
}

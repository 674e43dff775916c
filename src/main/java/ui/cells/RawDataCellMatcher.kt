package ui.cells

/**
 * Matches list items that are shown as a [RawDataCell].
 */
internal class RawDataCellMatcher : (Any?, List<Any?>, Int) -> Boolean {
    /**
     * Matches on type alone; the list and the position are ignored.
     */
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean = item is RawDataCell
}

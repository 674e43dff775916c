package app.picker.tabs

/**
 * The tab header delegate handles exclusively [TabHeaderItem]s
 */
internal class TabHeaderPredicate :
    ((Any?, List<Any?>, Int) -> Boolean) {
    /**
     * Only item is checked; the list and position are ignored.
     */
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean =
        item is TabHeaderItem
}

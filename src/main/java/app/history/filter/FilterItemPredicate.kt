package app.history.filter

/**
 * Accepts a row only when it is a FilterButtonItem; the list and the position are not consulted.
 */
internal class FilterItemPredicate : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(@Suppress("unused") item: Any?, @Suppress("unused") list: List<Any?>, @Suppress("unused") index: Int): Boolean {
        return item is FilterButtonItem
    }
}

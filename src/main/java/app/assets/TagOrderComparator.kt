package app.assets

/**
 * The order of the home's tabs by their tags' indexes (TokenTagIndexProvider: "all" first,
 * "nonlisted" last); a tag without an index goes after the indexed ones but before the last two.
 */
internal class TagOrderComparator(private val order: Map<String, Int>) : Comparator<String> {
    override fun compare(a: String, b: String) = index(a).compareTo(index(b))

    private fun index(tag: String) = order[tag] ?: (Int.MAX_VALUE - 2)
}

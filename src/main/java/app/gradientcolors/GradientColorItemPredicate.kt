package app.gradientcolors

/**
 * Lets the adapter delegate claim any GradientColorItem, regardless of the list or the position.
 */
internal class GradientColorItemPredicate : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, @Suppress("unused") items: List<Any?>, @Suppress("unused") index: Int): Boolean {
        return item is GradientColorItem
    }
}

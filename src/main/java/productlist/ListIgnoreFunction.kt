/*
 * A one-argument function that takes a list and does nothing with it.
 */
package productlist

class ListIgnoreFunction : Function1<List<Any?>, Unit> {
    override fun invoke(p1: List<Any?>) {}
}

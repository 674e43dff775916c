/*
 * Returns false for every item, whatever list and Int are passed.
 */
package app.orders.ui

class NeverMatchPredicate : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, ctx: List<*>, cfg: Int): Boolean {
        return false
    }
}

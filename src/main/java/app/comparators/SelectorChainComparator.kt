/*
 * Compares two values key by key: each selector pulls a key from both, and the first nonzero
 * comparison decides.
 */
package app.comparators

import app.ntp.ComparatorUtils
import java.util.Comparator

class SelectorChainComparator(
    val selectors: Array<out (Any?) -> Comparable<*>?>
) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        // This gives 0 when every selector ties or the array is empty.
        return selectors.firstNotNullOfOrNull { selector ->
            ComparatorUtils.compare(
                selector.invoke(o1),
                selector.invoke(o2)
            ).takeIf { value -> value != 0 }
        } ?: 0
    }
}

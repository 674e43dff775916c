/*
 * Combines two comparators, with second only breaking ties that first leaves at 0.
 */
package app.comparators

import java.util.Comparator

class ThenComparator(
    val first: Comparator<Any?>,
    val second: Comparator<Any?>,
) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int =
        first.compare(o1, o2)
            .takeIf { it != 0 }
            ?: second.compare(o1, o2)
}

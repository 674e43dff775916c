/*
 * Orders values by swapping the compareTo operands, so larger values come first; reversing returns
 * NaturalOrderComparator.
 */
package app.comparators

import java.util.Comparator

object ReverseOrderComparator : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int {
        return (b as Comparable<Any>).compareTo(a)
    }

    override fun reversed(): Comparator<Any> {
        return NaturalOrderComparator
    }
}

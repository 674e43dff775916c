/*
 * Orders values by their own compareTo; reversing returns the ReverseOrderComparator object.
 */
package app.comparators

import java.util.Comparator

object NaturalOrderComparator : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int {
        return (a as Comparable<Any>).compareTo(b)
    }

    override fun reversed(): Comparator<Any> {
        return ReverseOrderComparator
    }
}

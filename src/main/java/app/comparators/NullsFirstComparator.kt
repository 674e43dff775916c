package app.comparators

import java.util.Comparator

// Orders null values before all non-null values.
class NullsFirstComparator : Comparator<Any?> {

    val comparator: Comparator<Any> = NaturalOrderComparator

    override fun compare(a: Any?, b: Any?): Int {
        return when {
            // Identity check first, so two nulls compare equal before either null branch runs.
            a === b -> 0
            // A null sorts before any non-null value.
            a == null -> -1
            b == null -> 1
            else -> comparator.compare(a, b)
        }
    }
}

package charrange

import java.util.NoSuchElementException

import kotlin.collections.CharIterator

/** Iterates the chars from first towards last by the given step. */
internal class CharProgressionIterator(first: kotlin.Char, last: kotlin.Char, private val step: kotlin.Int) : CharIterator() {
    private val finalElement: kotlin.Char = last
    private var hasNext: kotlin.Boolean = if (step > 0) first <= last else first >= last
    /**
     * When empty, next starts at finalElement, so the first nextChar() call throws
     * NoSuchElementException.
     */
    private var next: kotlin.Int = if (hasNext) first.toInt() else finalElement.toInt()

    override fun hasNext(): kotlin.Boolean = hasNext

    override fun nextChar(): kotlin.Char {
        val value = next
        // Hitting finalElement ends iteration instead of stepping further.
        if (value == finalElement.toInt()) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}

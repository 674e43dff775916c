/*
 * An inclusive range of chars built on CharProgression, in which every empty range (first after
 * last) equals every other empty range and hashes to -1.
 */
package charrange

public class CharRange(start: kotlin.Char, endInclusive: kotlin.Char) : CharProgression(start, endInclusive) {

    override fun equals(other: Any?): kotlin.Boolean {
        return other is CharRange && (first > last && other.first > other.last ||
            first == other.first && last == other.last)
    }

    /**
     * Empty ranges share -1 to stay consistent with equals; for example 'a'..'c' gives 31*97+99 =
     * 3106.
     */
    override fun hashCode(): kotlin.Int =
        if (first > last) -1
        else 31 * first.toInt() + last.toInt()

    public fun contains(value: kotlin.Char): kotlin.Boolean =
        first <= value && value <= last

    override fun toString(): kotlin.String = "$first..$last"

    public companion object {
        init {
            /** An empty range of values of type Char. */
            CharRange('\u0001', '\u0000')
        }
    }
}

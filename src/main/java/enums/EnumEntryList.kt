/*
 * Exposes an array of enum constants as a read-only list, sized and indexed by the array itself.
 * Membership and index lookups use the element's ordinal: l_2.G fetches the entry at that ordinal
 * and compares it to the element.
 */
package enums

import enums.a_2
import java.io.Serializable
import w70.c_2
import w70.l_2

class EnumEntryList<T>(val entries: Array<T>) : c_2<T>(), a_2<T>, Serializable
        where T : Enum<T> {
    override fun o(): Int = entries.size

    override operator fun get(index: Int): T {
        c_2.a_2.a(index, entries.size)
        return entries[index]
    }

    override operator fun contains(element: T): Boolean = l_2.G(element.ordinal, entries) == element

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (l_2.G(ordinal, entries) == element) ordinal else -1
    }

    // This reuses indexOf, so it returns the same ordinal or -1.
    override fun lastIndexOf(element: T): Int = indexOf(element)
}

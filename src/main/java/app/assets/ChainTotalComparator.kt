package app.assets

import java.math.BigDecimal

/** The networks of a grouped tab, the largest fiat total first. */
internal class ChainTotalComparator : Comparator<Map.Entry<Int, BigDecimal>> {
    override fun compare(a: Map.Entry<Int, BigDecimal>, b: Map.Entry<Int, BigDecimal>) = b.value.compareTo(a.value)
}

/*
 * A sealed set of amount shapes: a range with an optional upper bound, a single value, or a pair
 * whose first part may be absent.
 */
package domain.swap.model

import java.math.BigDecimal

sealed class Amount {
    class RangeAmount(val low: BigDecimal, val high: BigDecimal?): Amount()
    class SingleAmount(val value: BigDecimal): Amount()
    class PairAmount(val first: BigDecimal?, val layer2: BigDecimal): Amount()
}

/*
 * Holds a network's gas limits for sends and swaps.
 */
package app.network

import java.math.BigDecimal

data class EstimatedGasLimitCut(
    val send: BigDecimal?,
    val swap: BigDecimal
) {
    /**
     * With send left null, estimateGasLimit falls back to 21000.
     */
    constructor(swap: BigDecimal) : this(null, swap)
}

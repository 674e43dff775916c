package chart.points

import java.math.BigDecimal

/**
 * A wallet's transfer of the token at a chart time (seconds, as ChartPoint.timestamp): the token
 * amount, signed (in > 0, out < 0), and its value in the app currency.
 */
class ChartTransaction(
    val timestamp: Long,
    val amount: BigDecimal,
    val value: Double,
)

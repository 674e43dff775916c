/*
 * Carries one chart query's parameters; payload and since may be null.
 */
package app.chart2

import io.lanrerex.android.data.entities.ChartInterval

class ChartRequest(
    val chainId: Int,
    val address: String,
    val interval: ChartInterval,
    val payload: ByteArray?,
    val since: Long?
)

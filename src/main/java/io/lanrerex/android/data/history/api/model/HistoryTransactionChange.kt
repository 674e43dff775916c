/*
 * Serializable record of one token movement: token, optional amount, direction, sender and
 * receiver.
 */
package io.lanrerex.android.data.history.api.model

import history.TxDirection
import kotlinx.serialization.Serializable

@Serializable
class HistoryTransactionChange(
    val tokenAddress: String,
    val value: String?,
    val direction: TxDirection,
    val from: String,
    val to: String
)

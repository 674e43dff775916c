/*
 * Serializable snapshot of an unconfirmed transaction: its hash, parties, call data, value and
 * gas, plus its token changes.
 */
package io.lanrerex.android.data.history.api.model

import kotlinx.serialization.Serializable

@Serializable
class PendingTransactionInfo(
    val hash: String,
    val fromAddress: String,
    val toAddress: String,
    val calldata: String,
    val value: String,
    val gasPrice: String,
    val gasLimit: String,
    val changes: List<HistoryTransactionChange>
)

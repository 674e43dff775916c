/*
 * Decodes a transaction's fields from JSON; gas accepts a null value, and the three fee fields
 * fall back to null when their keys are missing.
 */
package io.lanrerex.android.data.remote.response.swap

import kotlinx.serialization.Serializable

@Serializable
data class RawTx(
    val data: String,
    val gas: Int?,
    val from: String,
    val to: String,
    val value: String,

    val gasPrice: String? = null,
    val maxFeePerGas: String? = null,
    val maxPriorityFeePerGas: String? = null,
)

/*
 * Decodes a swap result: dstAmount becomes toTokenAmount, and tx falls back to null when its key
 * is absent.
 */
package io.lanrerex.android.data.remote.response.swap

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RawSwap(
    @SerialName("dstAmount") val toTokenAmount: String,
    val tx: RawTx? = null,
)

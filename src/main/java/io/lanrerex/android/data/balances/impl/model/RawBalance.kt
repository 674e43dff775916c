/*
 * Serializable balance and allowance kept as optional strings, each defaulting to null when its
 * key is missing from the input.
 */
package io.lanrerex.android.data.balances.impl.model

import kotlinx.serialization.Serializable

@Serializable
data class RawBalance(
    val balance: String? = null,
    val allowance: String? = null,
)

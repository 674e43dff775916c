/*
 * Serializable error holding a numeric code and message, carried in the response envelopes' error
 * field.
 */
package io.lanrerex.android.data.web3.api.model

import kotlinx.serialization.Serializable

@Serializable
class Web3Error(
    val code: Long,
    val message: String,
)

/*
 * Decodes a JSON transaction response into its hash and RabbitHoleStatus.
 */
package io.lanrerex.android.data.remote.response.rabbit_hole

import kotlinx.serialization.Serializable

@Serializable
class RabbitHoleTxResponse(
    val hash: String,
    val status: RabbitHoleStatus,
)

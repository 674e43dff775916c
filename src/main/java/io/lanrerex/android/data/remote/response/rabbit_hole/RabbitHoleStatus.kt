package io.lanrerex.android.data.remote.response.rabbit_hole

import kotlinx.serialization.Serializable

/**
 * Status of a transaction routed through the rabbit-hole relay, as its API reports it.
 */
@Serializable
enum class RabbitHoleStatus {
    PENDING,
    SUCCEED,
    FAILED,
    BRIDGE_FAILED,
    NOT_FOUND,
}

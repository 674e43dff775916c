package io.lanrerex.android.data.entities.tx

import kotlinx.serialization.Serializable

/**
 * How a transaction was sent: through the private relay ("rabbit hole") and with default gas.
 */
@Serializable
class TxSendingParams(
    val useRabitHole: Boolean,
    val gasDefault: Boolean
)

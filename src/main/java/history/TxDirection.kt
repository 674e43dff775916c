package history

import kotlinx.serialization.Serializable

/**
 * Direction of a token change in a history transaction, seen from the wallet.
 */
@Serializable
enum class TxDirection {
    IN,
    OUT,
    SELF
}

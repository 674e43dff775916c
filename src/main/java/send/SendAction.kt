package send

/**
 * What a transaction is built for; the gas limit margin depends on it.
 */
enum class SendAction { SEND, SWAP, STAKING, BRIDGE }

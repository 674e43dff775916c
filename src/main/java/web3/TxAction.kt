package web3

/**
 * Where a transaction goes: the network's own node, or the chain's private relay.
 */
enum class TxAction {
    BROADCAST,
    RABBIT_HOLE,
}

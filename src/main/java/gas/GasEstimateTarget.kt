package gas

/**
 * What a gas limit is estimated for.
 */
enum class GasEstimateTarget {
    SEND,
    SWAP,
}

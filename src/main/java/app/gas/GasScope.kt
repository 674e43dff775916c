package app.gas

/**
 * Where a selected fee is kept: per flow (send, swap, other confirmations) or only for the screen
 * (temp).
 */
enum class GasScope {
    SEND,
    SWAP,
    OTHER,
    TEMP,
}

package app.quote

/**
 * The warning level of a swap's confirmation: raised by the price impact and by the token's scan
 * status.
 */
enum class SwapState {
    NO_WARNING,
    WARNING,
    DANGER_WARNING,
}

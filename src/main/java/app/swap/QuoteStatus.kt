package app.swap

/**
 * How a slippage value (or a quote) is flagged: the swap screen maps the ordinal to its icon
 * (1 a warning dot, 2 a warning sign), so keep the order.
 */
enum class QuoteStatus {
    NORMAL,
    WARNING,
    DANGER,
}

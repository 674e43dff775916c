/*
 * Pairs an optional slippage value string with the QuoteStatus it is shown with.
 */
package app.swap

data class SlippageValue(
    val value: String?,
    val type: QuoteStatus,
)

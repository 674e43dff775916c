/*
 * Holds a wallet address, an event id, a language and number separators. Because it is not a data
 * class, equality compares references.
 */
package history

class EventLocaleSettings(
    val walletAddress: String,
    val eventId: String,
    val language: String,
    val decimalsSeparator: String,
    val thousandsSeparator: String,
)

package currency

/**
 * A fiat currency balances and prices can be shown in; code is the lower-case ISO code the APIs
 * take.
 */
enum class Currency(val code: String, val symbol: String) {
    USD("usd", "$"),
    EUR("eur", "€"),
}

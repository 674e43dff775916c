package crypto.signature

/**
 * The period a portfolio chart and its profit figures cover; the user picks it in the portfolio
 * settings.
 */
enum class ChartPeriod {
    DAY,
    YEAR,
}

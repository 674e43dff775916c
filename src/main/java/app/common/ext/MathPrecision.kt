package app.common.ext

/**
 * How many digits NumberFormatter keeps: LOOSE two decimals, MIDDLE four, PRECISE seven (and four
 * significant digits below a cent), LETTERS abbreviates with K, M, B, T.
 */
enum class MathPrecision {
    LOOSE,
    MIDDLE,
    PRECISE,
    LETTERS,
}

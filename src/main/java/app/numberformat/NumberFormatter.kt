package app.numberformat

import app.common.ext.DecimalConstants.BILLION
import app.common.ext.DecimalConstants.CENT
import app.common.ext.DecimalConstants.HUNDRED_THOUSAND
import app.common.ext.DecimalConstants.MILLION
import app.common.ext.DecimalConstants.ONE
import app.common.ext.DecimalConstants.TEN
import app.common.ext.DecimalConstants.THOUSAND
import app.common.ext.DecimalConstants.TRILLION
import app.common.ext.MathPrecision
import app.common.ext.formatWithPattern
import app.common.ext.isZero
import app.common.ext.AppGlobals.localeNumberFormat
import app.common.ext.AppGlobals.usNumberFormat
import currency.Currency
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Number formatting utilities for decimal amounts.
 */
object NumberFormatter {

    @JvmField
    var instance: NumberFormatter? = null

    /**
     * Builds a synthetic stack frame named `_COROUTINE.<name>` located at the
     * first frame of [exception].
     */
    @JvmStatic
    fun coroutineFrame(name: String, exception: Exception): StackTraceElement {
        val element = exception.stackTrace[0]
        return StackTraceElement("_COROUTINE.$name", "_", element.fileName, element.lineNumber)
    }

    /**
     * Formats a number without suffix notation, showing all of its fraction digits.
     *
     * @param value              The decimal value to format.
     * @param pattern            Optional pattern applied to the formatted number.
     * @param prefix             Optional text appended after a space.
     * @param useSpacedPrecision Selects the alternative number format.
     */
    @JvmStatic
    @JvmOverloads
    fun formatNumber(
        value: BigDecimal,
        pattern: String? = null,
        prefix: String? = null,
        useSpacedPrecision: Boolean = false,
    ): String {
        val nf = (if (useSpacedPrecision) usNumberFormat else localeNumberFormat).getOrInit()
        if (nf is DecimalFormat) {
            // Matching the fraction limit to the scale keeps every digit: 1.2300 (scale 4) prints
            // four decimals, not the format's default.
            nf.maximumFractionDigits = value.scale()
        }

        val formatted = nf.format(value)
        val patternBase = formatted.formatWithPattern(pattern)
        return if (prefix != null) "$patternBase $prefix" else patternBase;
    }

    /**
     * Formats the absolute value with a precision chosen by [unit] and appends
     * [suffix] after a space. [MathPrecision.LETTERS] is not supported.
     */
    @JvmStatic
    fun formatWithSuffix(
        value: BigDecimal,
        unit: MathPrecision,
        suffix: String? = null,
    ): String {
        val abs = value.abs()
        val magnitude =
            when (unit) {
                MathPrecision.LOOSE -> {
                    // Whole values above one keep their own digits, 12.000 prints as 12.000 since
                    // trailing zeros are not stripped from the returned value.
                    if (abs >= CENT) {
                        if (abs > ONE && abs.stripTrailingZeros().scale() <= 0) {
                            abs
                        } else if (abs < HUNDRED_THOUSAND) {
                            abs.setScale(2, RoundingMode.HALF_UP)
                        } else {
                            abs.setScale(0, RoundingMode.HALF_UP)
                        }
                    } else {
                        // Below CENT the value keeps two significant digits, rounded down:
                        // 0.001234 becomes 0.0012.
                        abs.truncateToSignificant(2)
                    }
                }

                MathPrecision.MIDDLE -> {
                    if (abs >= CENT) {
                        if (abs > ONE && abs.stripTrailingZeros().scale() <= 0) {
                            abs
                        } else if (abs < HUNDRED_THOUSAND) {
                            abs.setScale(4, RoundingMode.HALF_UP)
                        } else {
                            abs.setScale(0, RoundingMode.HALF_UP)
                        }
                    } else {
                        abs.truncateToSignificant(2)
                    }
                }

                MathPrecision.PRECISE -> {
                    if (abs < CENT) {
                        // Good checks the small case first, so a tiny value keeps four significant
                        // digits instead of falling to the scaled branches.
                        abs.truncateToSignificant(4)
                    } else if (abs > ONE && abs.stripTrailingZeros().scale() <= 0) {
                        abs
                    } else if (abs < HUNDRED_THOUSAND) {
                        abs.setScale(7, RoundingMode.HALF_UP)
                    } else {
                        abs.setScale(2, RoundingMode.HALF_UP)
                    }
                }

                MathPrecision.LETTERS -> {
                    // Callers must route Great through formatAbbreviated; here it always throws.
                    throw IllegalArgumentException()

                }
            }
        return formatNumber(magnitude, prefix = suffix)
    }

    /** The symbol of the currency whose code is [code] ("usd" gives "$"); any other text as it is. */
    @JvmStatic
    fun currencySymbol(code: String): String = Currency.entries.firstOrNull { it.code == code }?.symbol ?: code

    /**
     * Formats the absolute value by [unit]; [MathPrecision.LETTERS] abbreviates
     * large values with K/M/B/T suffixes. Values below [CENT] are shown as
     * "<" followed by [CENT], except for [MathPrecision.PRECISE].
     */
    @JvmStatic
    fun formatAbbreviated(
        value: BigDecimal,
        unit: MathPrecision,
        prefix: String?,
    ): String {
        // Callers hand the app currency's code ("usd") or its symbol ("$"): the number shows the symbol.
        val symbol = prefix?.let(::currencySymbol)
        // Zero returns before the when, so no unit, including Great, reaches the "<" branches or
        // truncation with a zero.
        if (value.isZero()) {
            return if (symbol != null) "${symbol}0" else "0"
        }

        // The symbol goes before the number, as in the zero case above: "$" gives the pattern "$%s".
        val pattern = symbol?.let { "$it%s" }
        val abs = value.abs()
        val magnitude =
            when (unit) {
                MathPrecision.LOOSE -> {
                    when {
                        abs < CENT -> return "<" + formatNumber(CENT, pattern)
                        abs > ONE && abs.isWholeNumber() -> abs
                        abs < ONE && !abs.isWholeNumber() -> abs.setScale(2, RoundingMode.HALF_UP)
                        // Both this branch and else round to whole numbers, so values from one up
                        // are shown without decimals unless already whole.
                        abs < TEN -> abs.setScale(0, RoundingMode.HALF_UP)
                        else -> abs.setScale(0, RoundingMode.HALF_UP)
                    }
                }

                MathPrecision.MIDDLE -> {
                    when {
                        abs < CENT -> return "<" + formatNumber(CENT, pattern)
                        abs > ONE && abs.isWholeNumber() -> abs
                        abs < TEN -> abs.setScale(2, RoundingMode.HALF_UP)
                        else -> abs.setScale(0, RoundingMode.HALF_UP)
                    }
                }

                MathPrecision.PRECISE -> {
                    when {
                        // Good never returns the "<" form; tiny values keep two significant
                        // digits, e.g. 0.000567 gives 0.00056.
                        abs < CENT -> abs.truncateToSignificant(2)
                        abs > ONE && abs.isWholeNumber() -> abs
                        abs < TEN -> abs.setScale(2, RoundingMode.HALF_UP)
                        else -> abs.setScale(2, RoundingMode.HALF_UP)
                    }
                }

                MathPrecision.LETTERS -> {
                    when {
                        abs < CENT -> return "<" + formatNumber(CENT, pattern)
                        abs < THOUSAND -> {
                            abs.setScale(2, RoundingMode.HALF_UP)
                        }
                        abs < MILLION -> {
                            // Example: 12345 / 1000 = 12.345, rounded to 12.3, printed as 12.3K;
                            // 999950 rounds to 1000.0K and is therefore shown as 1M.
                            val v = abs.divide(THOUSAND).setScale(1, RoundingMode.HALF_UP)
                            if (v >= THOUSAND) return formatNumber(v.divide(THOUSAND), pattern) + "M"
                            return formatNumber(v, pattern) + "K"
                        }
                        abs < BILLION -> {
                            val v = abs.divide(MILLION).setScale(1, RoundingMode.HALF_UP)
                            if (v >= THOUSAND) return formatNumber(v.divide(THOUSAND), pattern) + "B"
                            return formatNumber(v, pattern) + "M"
                        }
                        abs < TRILLION -> {
                            val v = abs.divide(BILLION).setScale(1, RoundingMode.HALF_UP)
                            if (v >= THOUSAND) return formatNumber(v.divide(THOUSAND), pattern) + "T"
                            return formatNumber(v, pattern) + "B"
                        }
                        else -> {
                            val v = abs.divide(TRILLION).setScale(1, RoundingMode.HALF_UP)
                            return formatNumber(v, pattern) + "T"
                        }
                    }
                }
            }
        // The magnitude, not the sign, is printed; callers must add a minus themselves.
        return formatNumber(magnitude, pattern)
    }

    /**
     * Returns true if the decimal is a whole number (no fractional part after stripping zeros).
     */
    @JvmStatic
    fun BigDecimal.isWholeNumber(): Boolean = this.stripTrailingZeros().scale() <= 0

    /**
     * Rounds down to the specified number of significant figures.
     * E.g., 0.001234567 -> 0.0012 (2 significant figures). Zero is returned unchanged.
     */
    @JvmStatic
    fun BigDecimal.truncateToSignificant(sigFigs: Int): BigDecimal {
        // Zero is returned early because it has no significant digits to count.
        if (isZero()) return this
        val stripped = this.stripTrailingZeros()
        // Example: 0.001234567 has precision 7 and scale 9; with two figures the new scale is 9 +
        // (2 - 7) = 4, giving 0.0012.
        val additionalScale = sigFigs - stripped.precision()
        return this.setScale(stripped.scale() + additionalScale, RoundingMode.DOWN)
    }

    /**
     * Prefixes "~" to an already-formatted string unless it contains "<".
     */
    @JvmStatic
    fun withTildePrefix(formatted: String): String =
        if (formatted.contains("<")) formatted else "~$formatted"
}

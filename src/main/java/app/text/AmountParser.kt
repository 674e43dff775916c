package app.text

import java.math.BigDecimal

/**
 * Parses numbers typed by users or carried in links.
 */
object AmountParser {

    /**
     * Surrounding blanks are ignored; anything that is not a whole number gives null.
     */
    fun parseInt(value: String): Int? = value.trim().toIntOrNull()

    /** A decimal number, surrounding blanks ignored; anything else gives null. */
    fun parseOrNull(value: String): BigDecimal? = value.trim().toBigDecimalOrNull()
}

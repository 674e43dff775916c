package app.text

/**
 * Parses numbers typed by users or carried in links.
 */
object AmountParser {

    /**
     * Surrounding blanks are ignored; anything that is not a whole number gives null.
     */
    fun parseInt(value: String): Int? = value.trim().toIntOrNull()
}

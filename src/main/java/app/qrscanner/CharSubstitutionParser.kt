/*
 * Base class for transliterators that repair recognised text toward hex by swapping look-alike
 * letters for digits.
 */
package app.qrscanner

abstract class CharSubstitutionParser : Transliterator {
    // characters that text recognition may read in place of a hex digit
    val charMap = mapOf(
        'q' to '9',
        'Q' to '0',
        'o' to '0',
        'O' to '0',
        'g' to '9',
        'G' to '6',
        'l' to '1',
        'i' to '1',
        'I' to '1',
        'z' to '7',
        'Z' to '7',
    )

    /**
     * Drops spaces, maps each character through charMap, then lowercases it; for example, "Ol Z"
     * becomes "017".
     */
    fun normalize(input: String): String {
        val builder = StringBuilder(input.length)
        input.forEach {
            if (it != ' ') {
                val char = charMap[it] ?: it
                builder.append(char.lowercaseChar())
            }
        }

        return builder.toString()
    }
}

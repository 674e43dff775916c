package app.input

import android.text.InputFilter
import android.text.Spanned

/**
 * Amount input filter: accepts at most one '.' and at most [decimals] digits after it; with 0
 * decimals no '.' is accepted. A rejected edit leaves the text unchanged.
 */
class DecimalInputFilter(val decimals: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.substring(start, end).toString())
        val separator = result.indexOf(".")
        if (separator < 0) return null
        val fraction = result.substring(separator + 1)
        return if (decimals == 0 || fraction.contains('.') || fraction.length > decimals) "" else null
    }
}

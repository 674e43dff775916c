package app.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets an amount field take digits and one decimal point with at most [decimals] digits after it;
 * with zero decimals only whole numbers pass.
 */
class DecimalDigitsInputFilter(private val decimals: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        val pattern = if (decimals > 0) "\\d*([.,]\\d{0,$decimals})?" else "\\d*"
        return if (result.matches(Regex(pattern))) null else ""
    }
}

/*
 * Limits a text field to a single value from 0 to 255 by checking the text an edit would produce,
 * not just the typed characters.
 */
package app.derivation

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class ByteRangeInputFilter: InputFilter {
    private val octetPattern = Pattern.compile("^((\\d{1,2})$" + "|(1[0-9][0-9])$" + "|(2[0-4][0-9])$" + "|(25[0-5])$" + ")")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val sp = StringBuilder(dest)
        sp.replace(dstart, dend, source.subSequence(start, end).toString())
        val newStr = sp.toString().replace("'", "")
        // Returning null keeps the edit and returning an empty string drops it. With "25" already
        // entered, typing 6 gives 256 and is dropped, while typing 5 gives 255 and is kept.
        return if (octetPattern.matcher(newStr).matches() || newStr.length <= 0) {
            null
        } else {
            ""
        }
    }
}

/*
 * Formats timestamps as day, month, year and time in the device's first configured locale, and
 * swaps one literal placeholder for a slightly enlarged infinity sign.
 */
package app.history3

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import app.text.lazyNone
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeFormatting {
    private val lock = Any()
    private var formatter: SimpleDateFormat? = null

    fun formatTimestamp(context: Context, timestamp: Long): String {
        // This is double-checked lazy creation, so the locale is fixed by the context of the first
        // call.
        if (formatter == null) {
            synchronized(lock) {
                if (formatter == null) {
                    val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        context.resources.configuration.locales[0]
                    } else {
                        context.resources.configuration.locale!!
                    }
                    formatter = SimpleDateFormat("dd MMM yyyy HH:mm", locale)
                }
            }
        }
        // SimpleDateFormat is not thread-safe, so formatting also runs under the same lock.
        return synchronized(lock) { formatter!!.format(Date(timestamp)) }
    }

    private val infinitySymbol by lazyNone {
        SpannableStringBuilder("∞").apply {
            // Scales the whole symbol to 1.25 times the surrounding text size.
            setSpan(
                RelativeSizeSpan(1.25f),
                0,
                length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    fun replaceInfinityPlaceholder(value: CharSequence): CharSequence {
        // Only an exact match is replaced; any other value is returned unchanged.
        return if(value == "\$infinity\$") {
            infinitySymbol
        } else value
    }
}

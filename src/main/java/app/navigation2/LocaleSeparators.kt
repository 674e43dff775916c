/*
 * Both functions resolve the locale the same way and then read one field of that locale's
 * DecimalFormatSymbols. Nothing is cached, so each call reflects the context's configuration at
 * that moment.
 */
package app.navigation2

import android.content.Context
import android.os.Build
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Reads the decimal and grouping separator characters for the context's current locale.
 */
@Suppress("unused")
object LocaleSeparators {

    fun decimalSeparator(context: Context): Char {
        // From API 24 the first entry of the locale list is used; older versions read the single
        // locale field, and !! throws if it is null.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale!!
        }
        // The cast throws ClassCastException if NumberFormat returns a format that is not a
        // DecimalFormat.
        return (NumberFormat.getInstance(locale) as DecimalFormat).decimalFormatSymbols.decimalSeparator
    }

    fun groupingSeparator(context: Context): Char {
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale!!
        }
        return (NumberFormat.getInstance(locale) as DecimalFormat).decimalFormatSymbols.groupingSeparator
    }
}

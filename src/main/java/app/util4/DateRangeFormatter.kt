package app.util4

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A period as the history filters show it, e.g. "3 Jan 2026 – 9 Feb 2026".
 */
object DateRangeFormatter {
    fun format(fromTimestampMillis: Long, toTimestampMillis: Long, locale: Locale): String {
        val dateFormat = SimpleDateFormat("d MMM yyyy", locale)
        return dateFormat.format(Date(fromTimestampMillis)) + " – " + dateFormat.format(Date(toTimestampMillis))
    }
}

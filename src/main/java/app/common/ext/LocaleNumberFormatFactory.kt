/*
 * Creates a NumberFormat for the first locale of the app's current configuration, reading
 * AppGlobals.ctx, which must already be set.
 */
package app.common.ext

import android.os.Build
import java.text.NumberFormat
import java.util.Locale

val LocaleNumberFormatFactory: () -> NumberFormat = {
    val context = AppGlobals.ctx
    val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        context.resources.configuration.locales.get(0)
    } else {
        context.resources.configuration.locale!!
    }

    NumberFormat.getNumberInstance(locale)
}

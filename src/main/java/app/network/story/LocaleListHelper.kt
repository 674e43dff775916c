package app.network.story

import android.os.LocaleList
import java.util.Locale

/**
 * The first (preferred) locale of a configuration's locale list.
 */
object LocaleListHelper {
    fun get(locales: LocaleList): Locale = locales.get(0)

    fun firstLocale(locales: LocaleList): Locale = locales.get(0)
}

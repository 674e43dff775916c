/*
 * Applies the language saved in app preferences to a context's resources and reports the current
 * configuration locale. wrapContext changes the JVM default locale and mutates the resources'
 * configuration in place, then either returns a new configuration context or, when given an
 * activity, hands the configuration to that activity as an override.
 */
package app.util4

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.LocaleList
import app.language.Language
import app.network.story.LocaleListHelper
import java.util.Locale

object LocaleHelper {

    fun wrapContext(context: Context, activity: Activity? = null): Context {

        // Falls back to the device language when no preference is stored; a value that is not a
        // Language constant name makes valueOf throw, and the context is then returned unchanged.
        val language = try { Language.valueOf(context.getSharedPreferences("io.lanrerex.android.prefs", Context.MODE_PRIVATE).getString("language", Locale.getDefault().language) ?: "") }
        catch(e: Exception) {null}
        // The enum constant's name is used directly as the language code.
        val locale = language?.let { Locale(it.name) }

        if (locale != null) {
            Locale.setDefault(locale)

            val configuration = context.resources.configuration

            val wrappedContext = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
                val defaultLocaleList = LocaleList.getDefault()
                val newLocaleList = mutableListOf<Locale>()

                // Putting the chosen locale first makes it the primary one, with the other default
                // locales kept after it as fallbacks and without a duplicate entry.
                newLocaleList.add(locale) // Add the created locale first

                // Add the remaining default locales, skipping the created one
                for (i in 0 until defaultLocaleList.size()) {
                    val currentLocale = defaultLocaleList[i]
                    if (currentLocale != locale) {
                        newLocaleList.add(currentLocale)
                    }
                }

                val newLocaleListObject : LocaleList = LocaleList(*newLocaleList.toTypedArray()) // Spread operator

                configuration.setLocales(newLocaleListObject)
                configuration.setLayoutDirection(locale)

                if(activity == null) {
                    context.createConfigurationContext(configuration)
                } else {
                    // applyOverrideConfiguration is only accepted before the activity's resources
                    // are created, so this path must run before the activity first uses them.
                    activity.applyOverrideConfiguration(configuration)
                    context
                }
            } else {
                configuration.locale = locale
                configuration.setLayoutDirection(locale)
                context
            }

            // Runs on every branch, so the existing resources switch locale too, even when a new
            // context is returned.
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
            return wrappedContext
        }

        return context
    }

    fun getLocale(context: Context): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleListHelper.get(context.resources.configuration.locales)
        } else {
            context.resources.configuration.locale
        }
    }
}

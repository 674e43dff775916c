/*
 * Holds the application context and the lazily created number formats; ctx must be set before
 * LocaleNumberFormatFactory runs, since it reads ctx.
 */
package app.common.ext

import android.app.Application

object AppGlobals {
    val localeNumberFormat by lazy {
        ThreadLocalLazy(LocaleNumberFormatFactory)
    }
    val usNumberFormat by lazy {
        ThreadLocalLazy(UsNumberFormatFactory)
    }

    lateinit var ctx: Application
}

package app.common.ext

import android.app.Application
import app.concurrent.threadLocal

object AppGlobals {
    /**
     * One formatter per thread, since NumberFormat is not thread-safe; creation waits for first
     * access.
     */
    private val localeNumberFormat by lazy {
        threadLocal(LocaleNumberFormatFactory)
    }
    private val usNumberFormat by lazy {
        threadLocal(UsNumberFormatFactory)
    }

    /**
     * Must be assigned before any locale formatting is used.
     */
    lateinit var ctx: Application
}

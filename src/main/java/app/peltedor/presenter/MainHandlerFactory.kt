/*
 * Returns a new main-looper Handler on each call, so work posted to it runs on the UI thread.
 */
package app.peltedor.presenter

import android.os.Handler
import android.os.Looper

internal object MainHandlerFactory : kotlin.jvm.functions.Function0<Handler> {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}

package app.util

import android.window.OnBackInvokedCallback

/**
 * Adapts a Kotlin function to the [OnBackInvokedCallback] interface.
 */
internal class BackInvokedListener(private val callback: () -> Unit) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        // Runs the wrapped function on every back event; nothing is filtered or consumed here.
        callback.invoke()
    }
}

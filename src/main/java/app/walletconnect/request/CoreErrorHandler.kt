/*
 * Reacts to a core client error by marking the repository uninitialized and reporting the error's
 * throwable.
 */
package app.walletconnect.request

import app.util4.CrashReporter
import com.walletconnect.android.Core

class CoreErrorHandler(private val delegate: WalletConnectRepositoryImpl): (Core.Model.Error) -> Unit {

    override fun invoke(it: Core.Model.Error) {
        delegate.initialized = false
        CrashReporter.logThrowable(null, it.throwable)
    }

}

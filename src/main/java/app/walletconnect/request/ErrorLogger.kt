/*
 * Error callback that forwards each wallet-client error's throwable to crash reporting.
 */
package app.walletconnect.request

import app.util4.CrashReporter
import com.walletconnect.web3.wallet.client.Wallet

object ErrorLogger : (Wallet.Model.Error) -> Unit {
    override fun invoke(error: Wallet.Model.Error) {
        CrashReporter.logThrowable(null, error.throwable)
    }
}

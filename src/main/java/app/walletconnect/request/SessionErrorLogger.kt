package app.walletconnect.request

import app.util4.CrashReporter
import com.walletconnect.web3.wallet.client.Wallet

/**
 * A stateless handler that forwards a wallet error's throwable to the crash reporter and does
 * nothing else.
 */
object SessionErrorLogger: (Wallet.Model.Error) -> Unit {
    override fun invoke(it: Wallet.Model.Error) {
        CrashReporter.logThrowable(null, it.throwable)
    }
}

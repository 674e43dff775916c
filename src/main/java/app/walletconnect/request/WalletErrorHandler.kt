package app.walletconnect.request

import app.util4.CrashReporter
import com.walletconnect.web3.wallet.client.Wallet

/**
 * On a wallet client error, marks the repository uninitialized and reports the throwable to the
 * crash reporter.
 */
class WalletErrorHandler(private val delegate: WalletConnectRepositoryImpl): (Wallet.Model.Error) -> Unit {

    override fun invoke(it: Wallet.Model.Error) {
        delegate.initialized = false
        CrashReporter.logThrowable(null, it.throwable)
    }

}

package app.walletconnect.request

import app.util4.CrashReporter
import com.walletconnect.web3.wallet.client.Wallet

/**
 * Reports a wallet error's throwable to the crash reporter without touching any repository state.
 */
object WalletErrorLogger: (Wallet.Model.Error) -> Unit {
    override fun invoke(it: Wallet.Model.Error) {
        CrashReporter.logThrowable(null, it.throwable)
    }
}

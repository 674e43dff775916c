package app.walletconnect.request

import app.util4.CrashReporter
import com.walletconnect.web3.wallet.client.b_2

object WalletErrorLogger: (b_2.c_2) -> Unit {
    override fun invoke(it: b_2.c_2) {
        // Only reports the throwable; the initialized state is not changed.
        CrashReporter.logThrowable(throwable = it.a)
    }
}

package app.walletconnect.request

import app.util4.CrashReporter
import com.walletconnect.web3.wallet.client.b_2

class WalletErrorHandler(private val delegate: AppUpdateRepository): (b_2.c_2) -> Unit {

    override fun invoke(it: b_2.c_2) {
        // A wallet error marks the client as not initialized, as core errors do.
        delegate.initialized = false
        CrashReporter.logThrowable(throwable = it.a)
    }

}

package app.walletconnect.request

import app.util4.CrashReporter
import com.walletconnect.web3.wallet.client.b_2

object SessionErrorLogger: (b_2.c_2) -> Unit {
    override fun invoke(it: b_2.c_2) {
        // Only reports the throwable; it has no other effect.
        CrashReporter.logThrowable(throwable = it.a)
    }
}

package app.walletconnect.request

import app.log2.AppLogger
import com.walletconnect.web3.wallet.client.c_2.f_2

/**
 * Logs only the topic; the signed result passed to invoke is never read.
 */
class SignSuccessLogger(val topic: String) : (f_2) -> Unit {
    override fun invoke(signSuccess: f_2) {
        AppLogger.log("Item signed successfully for topic $topic")
    }
}

package app.walletconnect.request

import app.log2.AppLogger
import com.walletconnect.web3.wallet.client.c_2

class SignRejectedHandler(private val topic: String): (c_2.f_2) -> Unit {
    /**
     * Only logs; the pairing is not removed.
     */
    override fun invoke(it: c_2.f_2) {
        AppLogger.log("Send sign rejected successfully for topic $topic")
    }

}

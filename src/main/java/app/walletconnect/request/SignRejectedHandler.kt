package app.walletconnect.request

import app.log2.AppLogger
import com.walletconnect.web3.wallet.client.Wallet

/**
 * A success callback for a rejected sign request: it only logs the topic it was constructed with.
 */
class SignRejectedHandler(private val topic: String): (Wallet.Params.SessionRequestResponse) -> Unit {
    override fun invoke(it: Wallet.Params.SessionRequestResponse) {
        AppLogger.log("Send sign rejected successfully for topic $topic")
    }

}

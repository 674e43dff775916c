/*
 * Success callback that logs only the topic it was built with; the response itself is ignored.
 */
package app.walletconnect.request

import app.log2.AppLogger
import com.walletconnect.web3.wallet.client.Wallet

class SignSuccessLogger(val topic: String) : (Wallet.Params.SessionRequestResponse) -> Unit {
    override fun invoke(signSuccess: Wallet.Params.SessionRequestResponse) {
        AppLogger.log("Item signed successfully for topic $topic")
    }
}

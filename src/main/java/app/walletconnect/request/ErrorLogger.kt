package app.walletconnect.request

import app.util4.logThrowable
import com.walletconnect.web3.wallet.client.b_2.c_2

/**
 * Error callback shared by every caller; it forwards the wrapped throwable with no message.
 */
object ErrorLogger : (c_2) -> Unit {
    override fun invoke(error: c_2) {
        logThrowable(null, error.a)
    }
}

package app.walletconnect.request

import app.log2.AppLogger
import com.walletconnect.web3.wallet.client.b_2
import com.walletconnect.web3.wallet.client.c_2
import allenix.AppToAppSuccessCallback

class ApproveSessionSuccessHandler(
    private val session: b_2.m_2,
    private val onSuccess: AppToAppSuccessCallback,
): (c_2.b_2) -> Unit {

    override fun invoke(it: c_2.b_2) {
        // The value of session.f is passed to the success callback as the redirect target.
        AppLogger.log("Session approved, redirecting to ${session.f}")
        onSuccess(session.f)
    }
}

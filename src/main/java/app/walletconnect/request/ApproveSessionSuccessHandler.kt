package app.walletconnect.request

import app.log2.AppLogger
import com.walletconnect.web3.wallet.client.Wallet
import allenix.AppToAppSuccessCallback

class ApproveSessionSuccessHandler(
    private val session: Wallet.Model.SessionProposal,
    private val onSuccess: AppToAppSuccessCallback,
): (Wallet.Params.SessionApprove) -> Unit {

    override fun invoke(it: Wallet.Params.SessionApprove) {
        // The value of session.redirect is passed to the success callback as the redirect target.
        AppLogger.log("Session approved, redirecting to ${session.redirect}")
        onSuccess(session.redirect)
    }
}

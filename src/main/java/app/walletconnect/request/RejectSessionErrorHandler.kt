package app.walletconnect.request

import app.log2.AppLogger
import com.walletconnect.web3.wallet.client.b_2
import allenix.RejectNavigateCallback

class RejectSessionErrorHandler(
    private val session: b_2.m_2,
    private val delegate: AppUpdateRepository,
    private val onRejected: RejectNavigateCallback
): (b_2.c_2) -> Unit {

    override fun invoke(it: b_2.c_2) {
        AppLogger.logError("Failed to reject session", it.a)

        // The pairing is deleted and navigation goes on even when the rejection failed, so the
        // flow still finishes.
        delegate.deletePairing(topic = session.a)
        onRejected(session.f)
    }

}

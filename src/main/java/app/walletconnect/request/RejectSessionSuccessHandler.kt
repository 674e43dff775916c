package app.walletconnect.request

import app.log2.AppLogger
import com.walletconnect.web3.wallet.client.b_2
import com.walletconnect.web3.wallet.client.c_2
import allenix.RejectNavigateCallback

class RejectSessionSuccessHandler(
    private val session: b_2.m_2,
    private val delegate: AppUpdateRepository,
    private val onRejected: RejectNavigateCallback,
): (c_2.e_2) -> Unit {

    override fun invoke(it: c_2.e_2) {
        AppLogger.log("Session rejected successfully for topic ${session.a}")
        // Pairing is deleted after rejection, so the topic is not reused.
        delegate.deletePairing(session.a)
        // Navigation goes through the callback with session.f.
        onRejected(session.f)
    }

}

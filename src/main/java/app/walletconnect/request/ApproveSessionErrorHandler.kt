package app.walletconnect.request

import app.util4.CrashReporter
import com.walletconnect.web3.wallet.client.b_2
import derivation.WalletConnectEvent

class ApproveSessionErrorHandler(
    private val delegate: AppUpdateRepository,
    private val session: b_2.m_2
): (b_2.c_2) -> Unit {

    override fun invoke(it: b_2.c_2) {
        // The error event is emitted before the pairing is deleted, so observers receive the topic
        // first.
        delegate.emit(WalletConnectEvent.ApproveConnectionError(session.a))
        delegate.deletePairing(session.a)
        CrashReporter.logThrowable(throwable = it.a)
    }

}

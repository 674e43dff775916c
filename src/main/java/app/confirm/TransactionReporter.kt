/*
 * Reports the pending transaction to the security scanner when one can be found, then posts a
 * confirmation popup after a short pause.
 */
package app.confirm

import app.telvidor.TelviDorReportUseCaseImpl
import io.lanrerex.android.R
import io.lanrerex.android.data.web3.api.model.EthTxItem
import io.lanrerex.android.data.web3.browser.EthTxItemWrapper
import kotlinx.coroutines.delay
import popup.PopupMessageConfig

class TransactionReporter(
    private val viewModel: CommonConfirmViewModel
) {
    suspend operator fun invoke() {
        val txTarget = viewModel.txItem
        // txItem may be a wrapper or a bare EthTxItem. The wrapper's inner item is used first, and
        // any other type gives null.
        val unwrappedTx = ((txTarget as? EthTxItemWrapper)?.txItem) ?: (txTarget as? EthTxItem)
        // With no transaction found, nothing is reported, but the popup is still shown.
        if (unwrappedTx != null) {
            (viewModel.securityScanner as TelviDorReportUseCaseImpl).reportTransaction(
                viewModel.dAppUrl,
                unwrappedTx
            )
        }
        delay(250L)
        val message = viewModel.appContext.getString(R.string.text_confirm_report_submitted)
        viewModel.postMessage(
            PopupMessageConfig(
                message = message,
                iconRes = R.id.buttonsLayout,
                titleRes = -1,
                elevationRes = R.drawable.ic_checkbox_filled_24_approve
            )
        )
    }
}

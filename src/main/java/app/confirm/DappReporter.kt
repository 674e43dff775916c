/*
 * Reports a dApp URL to the view model's security scanner, then after a short pause shows a
 * confirmation snackbar.
 */
package app.confirm

import app.scan.result.TelviDorReport
import app.scan.result.TokenStatus
import io.lanrerex.android.R
import kotlinx.coroutines.delay

class DappReporter(
    private val viewModel: CommonConfirmViewModel,
    private val dappUrl: String,
    private val report: TelviDorReport?,
) {
    suspend operator fun invoke() {
        // With no scan report, the dApp is reported with status BENIGN.
        viewModel.securityScanner.reportDApp(
            dappUrl,
            report?.status ?: TokenStatus.BENIGN
        )
        delay(250L)
        val message = viewModel.appContext.getString(R.string.text_confirm_report_submitted)
        viewModel.showSnackbar(message, null, R.drawable.ic_checkbox_filled_24_approve)
    }
}

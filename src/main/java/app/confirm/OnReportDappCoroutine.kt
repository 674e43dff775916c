package app.confirm

import app.telvidor.TelviDorReportUseCaseImpl
import app.scan.result.TelviDorReport
import io.lanrerex.android.R
import kotlinx.coroutines.delay
import popup.PopupMessageConfig

class OnReportDappCoroutine(
    private val viewModel: CommonConfirmViewModel,
    private val dappUrl: String,
    private val report: TelviDorReport?,
) {
    /**
     * Sends the report with the scan status, or null when no report exists.
     */
    suspend operator fun invoke() {
        (viewModel.securityScanner as TelviDorReportUseCaseImpl).reportDApp(
            dappUrl,
            report?.status
        )
        // Waits 250 ms after the report call before showing the confirmation popup.
        delay(250L)
        val message = viewModel.appContext.getString(R.string.text_confirm_report_submitted)
        // The popup shows whether or not the report call returned anything.
        viewModel.showPopup(
            PopupMessageConfig(
                message = message,
                iconRes = R.id.buttonsLayout,
                titleRes = -1,
                elevationRes = R.drawable.ic_checkbox_filled_24_approve
            )
        )
    }
}

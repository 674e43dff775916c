/*
 * Gathers what a sign-request confirmation needs. It builds a security report and runs a domain
 * check side by side in the caller's scope, and it starts a wallet refresh in the view model's
 * scope. It then stores both results on the view model.
 */
package app.confirm

import androidx.lifecycle.viewModelScope
import app.common.ext.asyncSafe
import confirmation.FillPersonalSignItemsContinuation
import confirmation.TransactionSignerImpl
import app.telvidor.DomainScamCheckUseCase
import io.lanrerex.android.domain.model.EthSignItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class HandleSignItemCoroutine(
    private val viewModel: CommonConfirmViewModel,
    private val signItem: EthSignItem,
    private val signMessage: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // coroutineScope waits for any children that the sign-items block starts, so this deferred
        // completes only after all of that work.
        val securityReportRequest = coroutineScope.async {
            coroutineScope(
                FillPersonalSignItemsContinuation(
                    viewModel.chain,
                    viewModel.dAppName,
                    viewModel.peerImage,
                    signItem,
                    viewModel.signRepository as TransactionSignerImpl,
                    signMessage
                )
            )
        }
        val previousThreatResultRequest = coroutineScope.asyncSafe {
            val site = viewModel.dAppUrl!!
            (viewModel.scanRepository as DomainScamCheckUseCase).checkDomain(
                site
            )
        }
        // This refresh is launched in viewModelScope and never awaited, so it can outlive the
        // caller's scope and does not hold back the results below.
        viewModel.viewModelScope.launch(
            block = WalletRefreshCoroutine(
                viewModel
            )
        )
        // Both requests are already running, so the total wait is that of the slower one.
        viewModel.previousThreatResult = previousThreatResultRequest.await()
        viewModel.securityReport = securityReportRequest.await()
    }
}

/*
 * Prepares a transaction confirmation. It decodes the transaction into a security report while
 * checking the dApp's domain in the caller's scope, starts a wallet refresh in the view model's
 * scope, then saves both results on the view model.
 */
package app.confirm

import androidx.lifecycle.viewModelScope
import app.common.ext.asyncSafe
import confirmation.FillTxDecoderItems
import confirmation.TransactionSignerImpl
import app.telvidor.DomainScamCheckUseCase
import io.lanrerex.android.data.web3.api.model.EthTxItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class HandleTransactionCoroutine(
    private val viewModel: CommonConfirmViewModel,
    private val transactionItem: EthTxItem,
    private val flag: Boolean,
    private val signMessage: String?
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val securityReportRequest = coroutineScope.async {
            // coroutineScope lets the decoder block start its own children and returns only after
            // they all finish.
            coroutineScope(
                FillTxDecoderItems(
                    viewModel.signRepository as TransactionSignerImpl,
                    transactionItem,
                    flag,
                    viewModel.chain,
                    viewModel.dAppName,
                    viewModel.peerImage,
                    signMessage
                )
            )
        }
        val previousThreatResultRequest = coroutineScope.asyncSafe {
            val site = viewModel.dAppUrl!!
            (viewModel.scanRepository as DomainScamCheckUseCase).checkDomain(site)
        }
        // This refresh is fire-and-forget in viewModelScope, so it is neither awaited nor
        // cancelled along with the passed-in scope.
        viewModel.viewModelScope.launch(
            block = WalletRefreshCoroutine(
                viewModel
            )
        )
        // The threat result is assigned first, so securityReport is set only after both requests
        // have completed.
        viewModel.previousThreatResult = previousThreatResultRequest.await()
        viewModel.securityReport = securityReportRequest.await()
    }
}

/*
 * Forwards wallet data built from the view model's wallet flow straight to the collector.
 */
package app.send.flow

import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.presentation.ui.send.main.SendViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import java.math.BigDecimal

/**
 * Первый flatMapLatest
 */
class FlatMapLatestWalletFlow(
    private val viewModel: SendViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<WalletData?>,
        amount: BigDecimal?
    ) {
        // Suspends until the WalletDataFlow result stops emitting.
        collector.emitAll(WalletDataFlow(viewModel.walletFlow))
    }
}

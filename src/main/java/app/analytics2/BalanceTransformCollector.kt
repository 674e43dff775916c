package app.analytics2

import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal class BalanceTransformCollector(
    private val viewModel: PollingViewModel,
) {

    suspend fun collect(
        collector: FlowCollector<Any?>,
        payload: List<WalletData>,
    ) {
        // transformLatest cancels the transform for the previous balance update when a new one
        // arrives, so only the newest update is fully processed.
        collector.emitAll(
            viewModel.balanceUpdates
                .flow()
                .transformLatest(
                    BalanceUpdateTransform(viewModel, payload)
                )
        )
    }

}

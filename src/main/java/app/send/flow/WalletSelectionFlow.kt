/*
 * Watches the selected token address for a network and wraps each address with the view model,
 * network and wallet. Each wrapped item is pushed into tokenStateFlow and then passed on to the
 * collector.
 */
package app.send.flow

import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.presentation.ui.send.main.SendViewModel
import app.network.NetworkConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

/**
 * Второй flatMapLatest
 */
class WalletSelectionFlow(
    private val viewModel: SendViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        network: NetworkConfig,
        wallet: WalletData?
    ) {
        collector.emitAll(
            viewModel.selectedTokenAddressFlow.e(network)
                .transformLatest {
                    emit(
                        UpstreamItem(
                            viewModel = viewModel,
                            network = network,
                            walletData = wallet,
                            tokenAddress = it
                        )
                    )
                }
                .distinctUntilChanged()
                .onEach(viewModel.tokenStateFlow::emit)
        )
    }
}

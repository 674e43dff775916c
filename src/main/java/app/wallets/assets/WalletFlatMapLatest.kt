/*
 * Streams the assets content for one wallet, address and period into the given collector. Six
 * source flows go in fixed slots to MainAssetsFlow: wallet assets, balance chart, favorites,
 * custom tokens, hidden tokens and display settings. AssetsFilterCollector updates a shared flag
 * on each result. For the selected tab, AssetsEmptyFlow reads that same flag and is merged in.
 */
package app.wallets.assets

import tokens.flows.FavoriteAssetsFilter
import app.assets.usecase.FavoriteAssetsFlow
import tokens.flows.GetWalletAssetsUseCaseImpl
import tokens.flows.WalletAssetsFlow
import app.chart.PerformanceChartUseCase
import app.assets.MainScreenAssetsTabsUseCase
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class WalletFlatMapLatest(
    private val assetsRepository: GetWalletAssetsUseCaseImpl,
    private val balanceSource: PerformanceChartUseCase,
    private val walletSource: FavoriteAssetsFilter,
    private val viewModel: MainAssetsViewModel,
    private val nftRepository: MainScreenAssetsTabsUseCase,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, state: MainAssetsViewModel.PeriodFilterState) {
        val shouldEmitEmpty = AtomicBoolean(false)
        // Each source keeps a fixed index in this array, which MainAssetsFlow receives as a whole.
        val flows = arrayOfNulls<Flow<Any?>>(6)
        
        // A null or empty address skips the assets repository and yields a single empty list.
        flows[0] = (if (!state.walletAddress.isNullOrEmpty()) {
            assetsRepository.repository.walletAssetsFlow().transformLatest(WalletAssetsFlow(null, assetsRepository, state.wallet, state.walletAddress))
        } else {
            flowOf(emptyList())
        }).distinctUntilChanged()
        
        // distinctUntilChanged on this flow and the assets flow drops repeated equal values before
        // they reach MainAssetsFlow.
        flows[1] = balanceSource.chartFlow(state.wallet, state.walletAddress, state.period).distinctUntilChanged()
        flows[2] = FavoriteAssetsFlow(walletSource.assetsSettingsRepository.favoritesFlow(), walletSource, state.wallet)
        flows[3] = viewModel.assetsSettingsRepository.customTokensFlow(state.wallet)
        flows[4] = viewModel.assetsSettingsRepository.hiddenTokensFlow()
        flows[5] = viewModel.assetsSettingsRepository.displaySettingsFlow()
        
        val emissionFlow = MainAssetsFlow(flows, nftRepository, state).onEach(AssetsFilterCollector(shouldEmitEmpty, null))
        val resultFlow = if (state.isSelected) {
            merge(emissionFlow, flow(AssetsEmptyFlow(shouldEmitEmpty, null)))
        } else {
            emissionFlow
        }

        resultFlow.let {
            collector.emitAll(it)
        }
    }
}

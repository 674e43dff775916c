package app.wallet.usecase

import app.data.entity.HiddenEntity
import app.network.NetworkConfig
import app.settings4.AssetsListGlobalSettings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * For each asset list settings value, follows the tokens hidden on [network].
 */
class AssetsFlatMapTransform(
    private val balanceSource: WalletSumBalanceUseCase,
    private val network: NetworkConfig?,
) : suspend (FlowCollector<List<HiddenEntity>>, AssetsListGlobalSettings) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<HiddenEntity>>, settings: AssetsListGlobalSettings) {
        collector.emitAll(balanceSource.hiddenAssetsFlow(network))
    }
}

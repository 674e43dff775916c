package app.hiddentokens

import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.settings3.AssetsSettingsRepository
import customtokens.HiddenTokensUseCase
import domain.TokenImageResolver
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import token.repo.TokenRepository
import tokens.flows.GetWalletAssetsUseCaseImpl
import ui.cells.HiddenTokenItem

/**
 * The asset-settings, image-resolver and token repositories are public because HiddenTokensBuilder
 * reads them directly through this use case.
 */
class HiddenTokensUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository,
    val assetsSettingsRepository: AssetsSettingsRepository,
    private val walletAssetsUseCase: GetWalletAssetsUseCaseImpl,
    val tokenListProvider: TokenImageResolver,
    val tokensRepository: TokenRepository
) : HiddenTokensUseCase {

    /**
     * The wallet's tokens of the network in the app's currency, built into rows again whenever
     * they, the asset view settings or the network's hidden tokens change. Native tokens never
     * make a row, so the builder's native-token flag is left off.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getItems(walletAddress: String, chain: NetworkConfig?): Flow<List<HiddenTokenItem>> = combine(
        appSettingsRepository.currencyFlow.flatMapLatest { currency ->
            walletAssetsUseCase.assetsUseCase.assetsFlow(currency, chain, listOf(walletAddress))
        },
        assetsSettingsRepository.getAppSettingsFlow(),
        assetsSettingsRepository.getCustomTokenFlow(chain),
        ::Triple
    ).mapLatest { (byWallet, settings, hidden) ->
        coroutineScope {
            HiddenTokensBuilder(this@HiddenTokensUseCaseImpl, byWallet[walletAddress].orEmpty(), false, settings, hidden, chain)
                .build(this)
        }
    }
}

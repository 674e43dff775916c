package app.assets

import app.network.NetworkConfig
import crypto.signature.ChartPeriod
import io.lanrerex.android.data.entities.db.TokenEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import model.AssetTab

/** The home's tabs: "all" is the selected one; each tag that a token carries has its own. */
class MainScreenTabsUseCaseImpl : MainScreenTabsUseCase, MainScreenAssetsTabsUseCase {

    override fun observeSelectedTab(network: NetworkConfig?, walletAddress: String): Flow<AssetTab> =
        flowOf(AssetTab(TAB_ALL, network, walletAddress))

    override suspend fun buildTabs(tokens: List<TokenEntity>, period: ChartPeriod, walletAddress: String): List<AssetTab> =
        (listOf(TAB_ALL) + tokens.flatMap { it.tags.orEmpty() }.distinct()).map { AssetTab(it, null, walletAddress) }

    private companion object {
        const val TAB_ALL = "all"
    }
}

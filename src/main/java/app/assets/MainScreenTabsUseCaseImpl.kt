package app.assets

import app.network.NetworkConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import model.AssetTab

/** The home's selected assets tab: "all". */
class MainScreenTabsUseCaseImpl : MainScreenTabsUseCase {

    override fun observeSelectedTab(network: NetworkConfig?, walletAddress: String): Flow<AssetTab> =
        flowOf(AssetTab(TAB_ALL, network, walletAddress))

    private companion object {
        const val TAB_ALL = "all"
    }
}

package app.assets

import app.network.NetworkConfig
import kotlinx.coroutines.flow.Flow
import model.AssetTab

/** The home's selected assets tab of a wallet on a network (all networks when null). */
interface MainScreenTabsUseCase {
    fun observeSelectedTab(network: NetworkConfig?, walletAddress: String): Flow<AssetTab>
}

package tokens.flows

import app.data.entity.FavoriteEntity
import app.network.NetworkConfig
import app.settings3.AssetsSettingsRepository

class FavoriteAssetsFilter(
    val assetsSettingsRepository: AssetsSettingsRepository,
) {

    /**
     * Matches on chainId alone; a null chain returns the given set itself, not a copy.
     */
    fun filterByChain(value: Set<FavoriteEntity>, chain: NetworkConfig?): Set<FavoriteEntity> =
        if (chain != null) value.filter { it.chainId == chain.chainId }.toSet() else value
}

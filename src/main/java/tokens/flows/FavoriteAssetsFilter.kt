/*
 * Gives the favourite tokens of one chain, or of every chain when none is passed. observeFavorites
 * wraps the settings flow in a FavoriteAssetsFlow, which calls filterByChain on each emitted set.
 */
package tokens.flows

import kotlinx.coroutines.flow.Flow
import app.data.entity.FavoriteEntity
import app.network.NetworkConfig
import app.settings3.AssetsSettingsRepository

class FavoriteAssetsFilter(
    val assetsSettingsRepository: AssetsSettingsRepository,
) {

    /** The favourite tokens on [chain], as they change. */
    fun observeFavorites(chain: NetworkConfig?): Flow<Set<FavoriteEntity>> =
        FavoriteAssetsFlow(assetsSettingsRepository.getAssetsSettings(), this, chain)

    fun filterByChain(value: Set<FavoriteEntity>, chain: NetworkConfig?): Set<FavoriteEntity> =
        if (chain != null) value.filter { it.chainId == chain.chainId }.toSet() else value
}

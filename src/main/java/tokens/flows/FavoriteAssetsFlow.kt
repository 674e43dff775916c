/*
 * Passes each set of favourites from upstream through FavoriteAssetsFilter.filterByChain before
 * handing it on, so a null chain lets sets through unchanged.
 */
package tokens.flows

import app.data.entity.FavoriteEntity
import app.network.NetworkConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteAssetsFlow(
    val upstream: Flow<Set<FavoriteEntity>>,
    val filter: FavoriteAssetsFilter,
    val chain: NetworkConfig?,
) : Flow<Set<FavoriteEntity>> {

    override suspend fun collect(collector: FlowCollector<Set<FavoriteEntity>>) {
        upstream.collect(FavoriteAssetsCollector(collector, filter, chain))
    }

    class FavoriteAssetsCollector(
        val collector: FlowCollector<Set<FavoriteEntity>>,
        val filter: FavoriteAssetsFilter,
        val chain: NetworkConfig?,
    ) : FlowCollector<Set<FavoriteEntity>> {

        override suspend fun emit(value: Set<FavoriteEntity>) {
            // One downstream emission per upstream set, even when filtering leaves it empty.
            collector.emit(filter.filterByChain(value, chain))
        }
    }
}

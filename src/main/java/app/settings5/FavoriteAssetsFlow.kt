/*
 * Adapts a flow of favorite lists into a flow of hash sets. Each collect subscribes upstream
 * through a private collector that turns every list into a HashSet, which drops entries that are
 * equal, and then forwards it.
 */
package app.settings5

import app.data.entity.FavoriteEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteAssetsFlow(
    private val upstream: Flow<List<FavoriteEntity>>,
) : Flow<HashSet<FavoriteEntity>> {
    override suspend fun collect(collector: FlowCollector<HashSet<FavoriteEntity>>) =
        upstream.collect(FavoriteAssetsCollector(collector))

    private class FavoriteAssetsCollector(
        private val collector: FlowCollector<HashSet<FavoriteEntity>>,
    ) : FlowCollector<List<FavoriteEntity>> {
        override suspend fun emit(value: List<FavoriteEntity>) {
            collector.emit(value.toHashSet())
        }
    }
}

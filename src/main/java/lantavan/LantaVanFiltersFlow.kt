/*
 * Turns each LantaVanFilters value from the source into a list of screen cells. Collecting this
 * flow collects the source through a new LantaVanFiltersMapper, so no work runs until something
 * collects it.
 */
package lantavan

import android.app.Application
import io.lanrerex.android.domain.history.api.model.LantaVanFilters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LantaVanFiltersFlow(
    private val source: Flow<LantaVanFilters>,
    private val application: Application,
) : Flow<List<Any>> {

    override suspend fun collect(collector: FlowCollector<List<Any>>) {
        source.collect(
            LantaVanFiltersMapper(collector, application)
        )
    }
}

/*
 * A Flow of filter screen rows. Each collect subscribes to the shared settings state flow and
 * rebuilds the list through FiltersListCollector, using the view model for context and options.
 */
package app.filters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings

class FiltersListFlow(
    private val upstream: MutableStateFlow<HistoryFiltersSettings>,
    private val viewModel: HistoryFiltersViewModel,
) : Flow<List<*>> {

    override suspend fun collect(collector: FlowCollector<List<*>>) {
        upstream.collect(FiltersListCollector(collector, viewModel))
    }
}

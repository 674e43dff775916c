/*
 * A Flow of booleans. Each collect subscribes to the shared settings state flow and wraps the
 * caller's collector in DefaultFiltersCollector, so every settings value the state flow delivers
 * becomes one "is default" flag.
 */
package app.filters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings

class DefaultFiltersFlow(
    private val upstream: MutableStateFlow<HistoryFiltersSettings>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DefaultFiltersCollector(collector))
    }
}

/*
 * Turns each filter settings value into one flag, true when it equals
 * HistoryFiltersSettings.DEFAULT, and passes that flag downstream.
 */
package app.filters

import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings
import kotlinx.coroutines.flow.FlowCollector

class DefaultFiltersCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<HistoryFiltersSettings> {

    override suspend fun emit(value: HistoryFiltersSettings) {
        downstream.emit(value == HistoryFiltersSettings.DEFAULT)
    }
}

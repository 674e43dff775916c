/*
 * Returns the history list to its start state. It cancels any running load, clears the token
 * filter and the offline flag, posts an event, and then resets the paginator.
 */
package history3

import app.paging.Paginator
import io.lanrerex.android.feature.history.impl.list.HistoryListViewModel

class HistoryListViewModelReset(private val viewModel: HistoryListViewModel) {
    fun reset() {
        viewModel.loadJob?.cancel()
        viewModel.filtersController.setTokenFilter(null)
        viewModel.eventHandler.noConnection.value = false
        viewModel.mutableEvents.post(Unit)
        viewModel.paginator.dispatch(Paginator.Action.Reset)
    }
}

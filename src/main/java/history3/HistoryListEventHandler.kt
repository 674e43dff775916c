/*
 * Turns paginator events into view model calls. A page request calls load with the page key, a
 * flag for whether the action was Start, and the current filters. An error either raises the
 * no-connection flag or posts a popup, and the popup is shown only when data is already on screen.
 */
package history3

import app.network.NoNetworkException
import app.paging.Paginator
import app.util4.ErrorMessages
import io.lanrerex.android.R
import io.lanrerex.android.feature.history.impl.list.HistoryListViewModel
import popup.PopupMessageConfig

class HistoryListEventHandler(private val viewModel: HistoryListViewModel) {
    suspend operator fun invoke(event: Paginator.Event) {
        when (event) {
            is Paginator.Event.LoadPage -> {
                // The second argument is true only for the Start action, which is the first page
                // after a reset or initial load.
                viewModel.load(event.key, event.action is Paginator.Action.Start, viewModel.filtersController.filters.value)
            }

            is Paginator.Event.Error -> {
                // Non-network errors that arrive while the paginator is not in the Data state
                // produce neither the flag nor a popup here.
                if (event.error is NoNetworkException) {
                    viewModel.eventHandler.noConnection.value = true
                } else if (viewModel.paginator.state.value is Paginator.PageState.Data) {
                    viewModel.postMessage(
                        PopupMessageConfig(
                            ErrorMessages.getErrorMessage(viewModel.application, event.error),
                            R.id.bottom_nav_item_wallets
                        )
                    )
                }
            }
        }
    }
}

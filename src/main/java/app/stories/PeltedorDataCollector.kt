/*
 * Collects the repository's event flow, asking the view model on each event to show the
 * hide-all-stories dialog if needed; suspends while the flow runs.
 */
package app.stories

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class PeltedorDataCollector(private val viewModel: StoriesViewModel) {

    suspend operator fun invoke() {
        viewModel.repository.getEventFlow()
            .onEach {
                viewModel.showHideAllStoriesDialogIfNeeded()
            }.collect()
    }
}

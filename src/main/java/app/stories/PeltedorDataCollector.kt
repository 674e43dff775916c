package app.stories

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class PeltedorDataCollector(private val viewModel: PeltedorViewModel) {

    suspend operator fun invoke() {
        // Each refresh event gives the hide-all dialog another chance to appear; collect keeps
        // this running until cancelled.
        viewModel.repository.refreshEvents()
            .onEach {
                viewModel.showHideAllStoriesDialogIfNeeded()
            }.collect()
    }
}

/*
 * Collects the repository's state flow; when a value arrives from a non-local source while a URI
 * is pending, it waits 300 ms, emits that URI to uriEvents and clears it, so each pending URI is
 * emitted once.
 */
package app.stories

import com.fentavio.peltedor.PeltedorDataSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class PeltedorEventCollector(private val viewModel: StoriesViewModel) {

    suspend operator fun invoke() {
        viewModel.repository
            .getStateFlow()
            .onEach {
                // A pending URI is only opened once non-local story data has arrived
                if (it.source != PeltedorDataSource.Local && viewModel.peltedorUri != null) {
                    delay(300)
                    viewModel.uriEvents.emit(viewModel.peltedorUri!!)
                    viewModel.peltedorUri = null
                }
            }
            .collect()
    }
}

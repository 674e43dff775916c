/*
 * Maps a nullable string state flow to a Boolean flow that tells whether the wallets repository
 * contains the current string, checking again on each new value.
 */
package app.history.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import wallets.WalletsRepository

internal class StringLookupFlow(
    private val source: StateFlow<String?>,
    private val settingsStore: WalletsRepository
) : Flow<Boolean> {
    class StringLookupCollector(
        private val collector: FlowCollector<Boolean>,
        private val settingsStore: WalletsRepository
    ) : FlowCollector<String?> {
        override suspend fun emit(
            value: String?
        ) {
            // A null value skips the repository lookup and yields false.
            collector.emit(value?.let { this.settingsStore.containsWallet(it) } ?: false)
        }
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        this.source.collect(StringLookupCollector(collector, this.settingsStore))
    }
}

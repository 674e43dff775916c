package app.send.flow

import app.send.Asset
import app.send.TokenSendModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Mapped flow: maps the current [Asset] to Boolean via `it is TokenSendModel`.
 */
class MappedBooleanFlow(
    private val source: MutableStateFlow<Asset?>
) : Flow<Boolean> {
    /**
     * Emits once per distinct state value, including null, which maps to false; StateFlow
     * conflation means rapid asset changes may skip values.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { token -> collector.emit(token is TokenSendModel) }
    }
}

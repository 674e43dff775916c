package app.base

import app.util4.CoroutineScopes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

class IOErrorTriggerWithTimeout : IOErrorTrigger {

    val triggerFlow = MutableSharedFlow<Unit>()

    // Triggers are sampled so that subscribers see at most one event per 15 seconds.
    val sampledTriggerFlow: Flow<Unit> = triggerFlow.sample(15000)

    override val sampledFlow: Flow<Unit>
        get() = sampledTriggerFlow

    override fun trigger() {
        // The launch is needed because emit suspends until every subscriber has taken the value,
        // and a plain trigger caller cannot wait for that.
        CoroutineScopes.appScope.launch { triggerFlow.emit(Unit) }
    }
}

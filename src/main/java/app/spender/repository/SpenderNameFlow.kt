/*
 * Adapts a SpenderFlowMapper into a flow of strings by wrapping each downstream collector, so
 * every upstream entity is forwarded as its spenderAddress.
 */
package app.spender.repository

import app.data.entity.ApprovalEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpenderNameFlow(private val upstream: SpenderFlowMapper) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SpenderNameCollector(collector))
    }

    private class SpenderNameCollector(private val collector: FlowCollector<String>) : FlowCollector<ApprovalEntity?> {

        override suspend fun emit(value: ApprovalEntity?) {
            // A null entity emits nothing, so the downstream can receive fewer values than the
            // upstream produced.
            value?.spenderAddress?.let { collector.emit(it) }
        }
    }
}

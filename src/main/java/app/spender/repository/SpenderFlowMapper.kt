package app.spender.repository

import app.data.entity.ApprovalEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted list to its first entity, or null when the list is empty.
class SpenderFlowMapper(
    private val upstream: Flow<List<ApprovalEntity>>,
) : Flow<ApprovalEntity?> {

    /**
     * Each upstream list is forwarded as a single emission, so one list produces exactly one
     * value, possibly null.
     */
    override suspend fun collect(collector: FlowCollector<ApprovalEntity?>) {
        upstream.collect(SpenderFlowCollector(collector))
    }

    private class SpenderFlowCollector(private val collector: FlowCollector<ApprovalEntity?>) : FlowCollector<List<ApprovalEntity>> {

        override suspend fun emit(value: List<ApprovalEntity>) {
            // Order of the list decides which entity wins; an empty list yields null.
            collector.emit(value.firstOrNull())
        }
    }
}

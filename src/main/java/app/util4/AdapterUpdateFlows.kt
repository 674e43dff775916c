package app.util4

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleCoroutineScope
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AdapterUpdateFlows {
    /**
     * A channel-backed flow of (position, data) pairs.
     *
     * - Uses a buffered channel with capacity 1
     * - Each element is received by a single collector
     */
    val eventChannel = Channel<Pair<Int?, Any>>(1)
    /**
     * receiveAsFlow delivers each element to only one collector, even if the flow is collected
     * more than once. A further send suspends while one element is still pending.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * A shared flow used to emit range-based updates to the adapter.
     *
     * - Emits a [Pair] of (IntRange, data)
     * - Replays the latest value and drops the oldest on overflow
     */
    val rangeChanges = MutableSharedFlow<Pair<IntRange?, Any>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A shared flow used to emit adapter positions that require refresh.
     *
     * - Emits a single [Int] (position)
     * - Uses the same buffering as [rangeChanges] (replay = 1, drop-oldest)
     */
    val positionChanges = MutableSharedFlow<Int>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A shared flow used to emit a full list refresh.
     *
     * - Emits a fresh [List<Any>] (used with `notifyDataSetChanged`)
     * - Uses the same buffering as [rangeChanges] (replay = 1, drop-oldest)
     */
    val listChanges = MutableSharedFlow<List<Any?>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    @SuppressLint("NotifyDataSetChanged")
    fun bindAdapter(scope: LifecycleCoroutineScope, adapter: ListDelegationAdapter<List<Any>>) {
        // All four collectors run in the given scope and stop when it is cancelled. Binding again
        // adds duplicate collectors, and channel items are then split between them. With replay =
        // 1, a newly bound adapter gets the last range, position and list update straight away.
        eventFlow.onEach(AdapterItemChangeCollector(adapter, null) as suspend (Pair<Int?, Any>) -> Unit).launchIn(scope)
        rangeChanges.onEach(AdapterRangeChangeCollector(adapter, null) as suspend (Pair<IntRange?, Any>) -> Unit).launchIn(scope)
        positionChanges.onEach(AdapterItemRefreshCollector(adapter, null) as suspend (Int) -> Unit).launchIn(scope)
        listChanges.onEach(AdapterListCollector(adapter, null) as suspend (List<Any?>) -> Unit).launchIn(scope)
    }
}

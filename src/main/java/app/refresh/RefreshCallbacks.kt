/*
 * Forwards three unrelated callback interfaces to one stored object and casts that object, on each
 * call, to the type the callback needs. The same instance cannot satisfy all three casts at once,
 * so each RefreshCallbacks serves one role, and a mismatched instance fails with
 * ClassCastException only when that callback fires.
 */
package app.refresh

import androidx.concurrent.futures.CallbackToFutureAdapter
import io.lanrerex.android.design.recycler.pull.LoadingFooterAdapter
import io.lanrerex.android.design.recycler.pull.PullToRefreshRecyclerViewLayout
import media.Metadata
import player.PlayerEvents
import app.base.BaseViewModel

/**
 * Forwards several callback interfaces to [instance], which is cast to the type each callback expects.
 *
 * @param instance callee's instance
 * */
class RefreshCallbacks(private val instance: Any) : CallbackToFutureAdapter.Resolver<Any?>,
    BaseViewModel.ListenerAction,
    LoadingFooterAdapter.RetryListener {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val control = instance as CaptureOptionsControl
        // The future is completed later by the scheduled task through the completer. The returned
        // string only labels the future when it is described.
        control.executor.execute(CaptureOptionsTask(0, control, completer))
        return "addCaptureRequestOptions"
    }

    override fun invoke(listener: Any) {
        // The listener is cast as well, so both arguments must match.
        val metadata = instance as Metadata
        (listener as PlayerEvents.Listener).onMetadata(metadata)
    }

    override fun onRetry() {
        (instance as PullToRefreshRecyclerViewLayout).refreshListener?.onRetry()
    }
}

/*
 * Runs a deferred action on an untyped target chosen by code: it can fail a snapshot future,
 * request more loading for a live period, or hide a RelativeLayout.
 */
package app.tasks3

import android.widget.RelativeLayout
import futures.FutureAdapter
import source.ProgressivePeriod

class SnapshotRunnable(
    val action: Int,
    val target: Any
) : Runnable {
    override fun run() {
        when (action) {
            0 -> (target as FutureAdapter.Completer).setException(
                Exception(
                    "Failed to snapshot: OpenGLRenderer not ready."))
            1 -> {
                val period = target as ProgressivePeriod
                // A released period is skipped; otherwise callback must be set, because the !!
                // operator throws when it is null.
                if (!period.released) {
                    period.callback!!.onContinueLoadingRequested(period)
                }
            }
            else -> (target as RelativeLayout).setVisibility(8)
        }
    }
}

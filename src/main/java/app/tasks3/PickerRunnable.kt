/*
 * Runs a deferred action on an untyped target chosen by code: it can close every output link of a
 * surface node, mark a load finished, stop a chart's parent from intercepting touches, or hide the
 * picker shimmer.
 */
package app.tasks3

import io.lanrerex.android.design.customViews.chart.ChartView
import io.lanrerex.android.feature.picker.databinding.FragmentTokensPickerBinding
import loader.LoadTracker
import threads.ThreadChecks

class PickerRunnable(
    val action: Int,
    val target: Any
) : Runnable {
    override fun run() {

        when (action) {
            0 -> {
                val map = (target as SurfaceNode).outputs
                if (map != null) {
                    for (link in map.values) {
                        // The main-thread check runs for each link before it is disconnected, and
                        // closed is set only after disconnect returns; a null outputs map skips
                        // the loop entirely.
                        ThreadChecks.checkMainThread()
                        link.disconnect()
                        link.closed = true
                    }
                }
            }
            1 -> (target as LoadTracker).finished = true
            2 -> {
                val chartView = target as ChartView
                chartView.getParent().requestDisallowInterceptTouchEvent(true)
            }
            else -> (target as FragmentTokensPickerBinding).shimmerView.setVisibility(8)
        }
    }
}

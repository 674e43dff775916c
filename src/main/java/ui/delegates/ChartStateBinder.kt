/*
 * Binds a chart row to its ChartState, choosing which of the chart, shimmer placeholder, error
 * message and retry button show. Error and loading both show the shimmer, but only loading
 * animates it. A data state hides the placeholder and pushes the chart state, line color and
 * annotation into chartView.
 */
package ui.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.common.ext.resolveThemeColor
import chart.state.ChartErrorState
import chart.state.ChartItemDataState
import chart.state.ChartLoadingState
import chart.state.ChartState
import io.lanrerex.android.core.ui.databinding.ItemChartBinding

class ChartStateBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<ChartState, ItemChartBinding>
) : (List<Any?>) -> Unit {

    override fun invoke(payloads: List<Any?>) {
        // The item is read fresh on every call and payloads are ignored, so even a partial rebind
        // resets the whole row.
        val state = holder.item

        with(holder.binding) {
            when (state) {
                // An error keeps chartView invisible, not gone, so its space in the layout stays
                // reserved.
                ChartErrorState.INSTANCE -> {
                    chartView.isInvisible = true
                    shimmerLayout.isVisible = true
                    // The placeholder stays shown but still, behind the error message and retry
                    // button.
                    shimmerLayout.stopShimmer()
                    errorMessage.isVisible = true
                    retryButton.isVisible = true
                }
                ChartLoadingState.INSTANCE -> {
                    chartView.isInvisible = true
                    shimmerLayout.isVisible = true
                    shimmerLayout.startShimmer()
                    // Error and retry are made invisible rather than gone, so the row keeps the
                    // same layout as in the error state.
                    errorMessage.isInvisible = true
                    retryButton.isInvisible = true
                }
                is ChartItemDataState -> {
                    chartView.isVisible = true
                    shimmerLayout.isInvisible = true
                    shimmerLayout.stopShimmer()
                    errorMessage.isInvisible = true
                    retryButton.isInvisible = true

                    with(chartView) {
                        chartState = state.chartState

                        // A hover color attribute wins when set; with hoveredChartColorAttr null,
                        // chartColorAttr is used.
                        val attr = state.hoveredChartColorAttr ?: state.chartColorAttr
                        // The attribute is resolved against the holder's theme into a color int.
                        primaryLineColor = holder.context.resolveThemeColor(attr)

                        annotationState = state.annotationState
                    }
                }
            }
        }
    }
}

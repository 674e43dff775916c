package chart

import chart.state.ChartState
import chart.state.HoverListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.lanrerex.android.core.ui.databinding.ItemChartBinding
import ui.delegates.ChartStateBinder

/** A chart row: a hovered point goes to [hoverListener], the retry button to [onReloadClicked]. */
class ChartBinder(
    private val hoverListener: HoverListener,
    private val onReloadClicked: () -> Unit,
) : (AdapterDelegateViewBindingViewHolder<ChartState, ItemChartBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ChartState, ItemChartBinding>) {
        holder.binding.chartView.hoverListener = hoverListener
        holder.binding.retryButton.setOnClickListener { onReloadClicked() }
        holder.bind(ChartStateBinder(holder))
    }
}

/** Matches the chart's states (data, loading, error). */
class ChartItemMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean = item is ChartState
}

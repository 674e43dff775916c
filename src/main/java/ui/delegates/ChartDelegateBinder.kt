/*
 * Builds the setup block for a chart row. When invoked with the row's view holder, it wires the
 * retry button to the click callback and the chart view to the hover listener. It then registers a
 * bind callback that fills every widget from the holder's current ChartItem. Visibility follows
 * the item's flags: progress while loading, retry on error, the no-data text otherwise, and price,
 * result, stats and chart only when the item has data.
 */
package ui.delegates

import androidx.core.view.isVisible
import app.common.ext.createIconInfo
import chart.state.HoverListener
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ItemChartBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

fun ChartDelegateBinder(
    hoverListener: HoverListener,
    clickListener: () -> Unit
): (Any) -> Unit = { obj ->
    @Suppress("UNCHECKED_CAST")
    val delegate = obj as AdapterDelegateViewBindingViewHolder<ChartItem, ItemChartBinding>
    delegate.binding.retryButton.setOnClickListener {
        clickListener()
    }

    delegate.binding.chartView.setHoverListener(hoverListener)

    delegate.bind {
        // Only full rebinds do anything: a non-empty payload list leaves the row untouched.
        if (it.isEmpty()) {
            val item = delegate.item
            delegate.binding.apply {
                priceText.text = item.price
                resultText.text = item.result
                // The result gets an up or down arrow at its start, tinted positive or negative by
                // isPositiveResult. A null result clears that drawable, so a recycled row keeps no
                // stale arrow.
                resultText.setCompoundDrawablesWithIntrinsicBounds(
                    if (item.result != null)
                        delegate.context.createIconInfo(
                            drawableRes = if (item.isPositiveResult)
                                R.drawable.ic_arrow_up_12
                            else
                                R.drawable.ic_arrow_down_12,
                            colorAttr = if (item.isPositiveResult)
                                R.attr.text_semantic_positive
                            else
                                R.attr.text_semantic_negative,
                            )
                    else
                        null,
                    null, null, null
                )
                statsText.text = item.stats
                progressBar.isVisible = item.isLoading
                // Loading takes precedence over error: when isLoading and isError are both true,
                // only the progress bar shows. The no-data text needs neither loading nor error.
                retryButton.isVisible = item.isError && !item.isLoading
                retryButton.text = item.retryText
                noDataText.isVisible = item.isNoData && !item.isLoading && !item.isError
                noDataText.text = item.noDataText
                statsLabel.isVisible = item.hasData
                priceText.isVisible = item.hasData
                resultText.isVisible = item.hasData
                statsText.isVisible = item.hasData
                chartView.isVisible = item.hasData
                // Hover state and the hover time text are reset on every full bind, so a recycled
                // row never shows the previous item's hover.
                chartView.isHovered = false
                chartView.setContent(item)
                hoverTimeText.isVisible = false
                title.text = item.title
            }
        }
    }
}

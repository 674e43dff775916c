/*
 * Pairs a two-line chart state with theme color attributes and an annotation state.
 */
package chart.state

import androidx.annotation.AttrRes

data class ChartItemDataState(
    val chartState: TwoLineChartState,
    @AttrRes val chartColorAttr: Int,
    @AttrRes val hoveredChartColorAttr: Int?,
    val annotationState: AnnotationState,
) : ChartState() {

    /**
     * Only chartState is compared, so a change to colors or annotation alone does not count as
     * changed content.
     */
    override fun areContentsTheSame(other: Any?): Boolean =
        other === this || other is ChartItemDataState && other.chartState == chartState
}

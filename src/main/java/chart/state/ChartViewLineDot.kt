/*
 * A single chart point holding its y value, optional annotation, dot color, hover label and
 * payload.
 */
package chart.state

import io.lanrerex.android.data.portfolio.api.model.PortfolioValueDot

data class ChartViewLineDot(
    val y: Float,
    val annotationText: String?,
    val dotColor: Int?,
    val hoverLabel: HoverLabel?,
    val payload: Any?,
) {
    /**
     * Portfolio dots get no dot color and no hover label.
     */
    constructor(
        y: Float,
        annotationText: String?,
        payload: PortfolioValueDot
    ) : this(y, annotationText, null, null, payload)
}

/*
 * Measures a plain View to a fixed aspect ratio. The ratio and a width-first flag are read from
 * the layout attributes, and onMeasure replaces both specs with the pair that
 * AspectRatioView.RatioMeasure computes.
 */
package io.lanrerex.android.design.ratio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import chart.ChartAttrs

/**
 * A view that maintains a specific aspect ratio.
 */
class RatioView(context: Context, attrs: AttributeSet) : View(context, attrs, 0), AspectRatioView {

    /**
     * Relayout happens only when the ratio actually changes.
     */
    override var ratio: Float? = 1f
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    override var ratioFromWidth = false

    init {
        context.obtainStyledAttributes(attrs, ChartAttrs.ratioView, 0, 0).apply {
            // A missing attribute at index 0 sets the ratio to null, so the view then measures
            // normally.
            ratio = if (hasValue(0)) getFloat(0, 1f) else null
            ratioFromWidth = getBoolean(1, ratioFromWidth)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val ratio = this.ratio
        if (ratio == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val (width, height) = AspectRatioView.RatioMeasure.measure(widthMeasureSpec, heightMeasureSpec, ratio, ratioFromWidth)
            super.onMeasure(width, height)
        }
    }
}

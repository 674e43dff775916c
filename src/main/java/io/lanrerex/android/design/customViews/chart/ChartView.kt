/*
 * Draws one or two smoothed line series with an optional dashed average line, a touch-driven hover
 * marker with a label box, and optional range labels above and below the chart. Setting chartState
 * or annotationState requests layout. onMeasure then derives the chart height, horizontal spacing
 * and vertical scale, and rebuilds the cubic paths that onDraw later strokes. Touch events map the
 * finger's x to an index into mainLine and store it in touchedIndex, whose setter invalidates so
 * onDraw draws the marker and reports the point to hoverListener. Sample values are treated as a 0
 * to 100 scale: 100 maps to the chart's top edge and 0 to its bottom.
 */
package io.lanrerex.android.design.customViews.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.withSave
import androidx.core.graphics.withTranslation
import app.common.ext.dpToPx
import app.common.ext.getDimension2
import app.common.ext.getTypeface
import app.common.ext.resolveThemeColor
import app.util4.FontWeight
import chart.state.AnnotationState
import chart.state.ChartViewLineDot
import chart.state.HoverListener
import chart.state.NoAnnotation
import chart.state.PointRangeAnnotation
import chart.state.TwoLineChartState
import io.lanrerex.android.R

/**
 * Built only from a context and attributes; the init block reads styled attributes and overrides
 * the property defaults below.
 */
class ChartView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {

    /**
     * The setter pushes the color into both the line paint and the dot paint. It is first called
     * from init, after those paints exist, so one assignment styles both.
     */
    var primaryLineColor: Int = Color.BLACK
        set(value) {
            field = value
            primaryLinePaint.color = value
            primaryPointPaint.color = value
            invalidate()
        }
    var secondaryLineColor: Int = Color.BLACK
        set(value) {
            field = value
            secondaryLinePaint.color = value
            secondaryPointPaint.color = value
            invalidate()
        }
    /**
     * Only hoverLinePaint follows later changes; gridPaint copies this color once in init.
     */
    var hoverLineColor: Int = Color.BLACK
        set(value) {
            field = value
            hoverLinePaint.color = value
            invalidate()
        }
    /**
     * These widths reach the paints only in init. primaryLineStrokeWidth is also subtracted from
     * chartHeight in onMeasure and added to the vertical offset in onDraw.
     */
    var primaryLineStrokeWidth: Float = context.getDimension2(R.dimen.space_2)
    var secondaryLineStrokeWidth: Float = context.getDimension2(R.dimen.space_2)
    var hoverLineStrokeWidth: Float = 0f
    var annotationTextSize: Float = 0f
    var annotationToChartMargin: Float = 0f

    private val pointRadius = context.dpToPx(3f)
    /**
     * Each dot is drawn over a larger circle in the background color, so a ring of this extra
     * radius hides the line under the dot.
     */
    private val haloRadiusExtra = context.getDimension2(R.dimen.space_2)

    private val primaryLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val secondaryLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val hoverLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val annotationTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)

    private val gridPaint = Paint()

    private val primaryPointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val secondaryPointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pointBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val hoverAnnotationTextSize =
        context.getDimension2(R.dimen.text_footnote_14)
    private val hoverAnnotationSecondaryTextColor = context.resolveThemeColor(R.attr.text_icons_gray_500)
    private val hoverAnnotationBackgroundColor = context.resolveThemeColor(R.attr.bg_2ry)

    private val hoverPrimaryAnnotationPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = hoverAnnotationTextSize
        typeface = context.getTypeface(FontWeight.BOLD)
    }
    private val hoverSecondaryAnnotationPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = hoverAnnotationTextSize
        color = hoverAnnotationSecondaryTextColor
        typeface = context.getTypeface(FontWeight.BOLD)
    }
    private val hoverAnnotationBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = hoverAnnotationBackgroundColor
        style = Paint.Style.FILL
    }
    private val hoverAnnotationTopPadding = context.getDimension2(R.dimen.space_8)
    private val hoverAnnotationHorizontalPadding = context.getDimension2(R.dimen.space_16)
    private val hoverAnnotationInnerPadding = context.getDimension2(R.dimen.space_8)
    /**
     * Inner padding on both sides, added once to the box width and once to its height.
     */
    private val hoverAnnotationBoxPadding = hoverAnnotationInnerPadding * 2f
    private val hoverAnnotationTextGap = context.getDimension2(R.dimen.space_4)
    private val hoverAnnotationCornerRadius = context.getDimension2(R.dimen.space_8)
    /**
     * Baseline measured from the box top: the inner padding, plus the ascent's magnitude (ascent
     * is negative, so subtracting it moves down), plus half the descent. It is fixed at
     * construction from the bold paint's metrics.
     */
    private val hoverAnnotationTextBaseline = hoverAnnotationInnerPadding - hoverPrimaryAnnotationPaint.fontMetrics.ascent +
        hoverPrimaryAnnotationPaint.fontMetrics.descent / 2f

    /**
     * Holds one reusable PointF per sample. The chartState setter sizes these lists, and
     * buildSmoothPath fills them, so their sizes must match the lines.
     */
    private val primaryPoints = ArrayList<PointF>()
    private val secondaryPoints = ArrayList<PointF>()

    /**
     * Rebuilt in onMeasure and only stroked in onDraw.
     */
    private val primaryPath = Path()
    private val secondaryPath = Path()

    /**
     * These layout values are derived in onMeasure and stay zero until the first measure pass.
     */
    private var chartHeight: Float = 0f
    private var topAnnotationHeight = 0f
    private var bottomAnnotationHeight = 0f
    private var chartWidth: Float = 0f
    /**
     * Pixels per value unit, equal to chartHeight / 100. With chartHeight 200 the scale is 2, so a
     * value of 25 lands at 200 - 50 = 150 px from the top.
     */
    private var valueScale: Float = 0f
    /**
     * Equals chartWidth / lastIndex, so the first sample sits at x = 0 and the last at the right
     * edge. For a width of 300 and 4 samples the spacing is 100 px.
     */
    private var pointSpacing: Float = 0f
    private var primaryLabelWidth = 0f
    private var secondaryLabelWidth = 0f

    /**
     * The largest shift, in pixels, that updateTouchedIndex applies to a touch. It is a twelfth of
     * the width.
     */
    private var touchRadius = 0f
    /**
     * Gates updateTouchedIndex. onTouchEvent turns it on 150 ms after a press.
     */
    private var isTouchTracking = false
    /**
     * True when touchedIndex is a valid index into mainLine. drawSeries uses it to decide whether
     * to split the line colors.
     */
    private var touchedInRange = false

    /**
     * Any assignment recomputes touchedInRange against the current mainLine and invalidates.
     * Assigning null removes the hover marker.
     */
    private var touchedIndex: Int? = null
        set(value) {
            field = value
            touchedInRange = value != null && value in chartState?.mainLine.orEmpty().indices
            invalidate()
        }

    /**
     * Changes the heights of the annotation bands and therefore chartHeight, which is why a layout
     * pass is requested instead of only a redraw.
     */
    var annotationState: AnnotationState = NoAnnotation.INSTANCE
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Gives each sample a fresh PointF and empties both paths, so nothing is drawn until the
     * requested layout rebuilds them. touchedIndex is left as it is.
     */
    var chartState: TwoLineChartState? = null
        set(value) {
            field = value
            primaryPoints.clear()
            secondaryPoints.clear()
            value?.mainLine.orEmpty().forEach { primaryPoints.add(PointF()) }
            value?.secondaryLine?.forEach { secondaryPoints.add(PointF()) }
            primaryPath.reset()
            secondaryPath.reset()
            requestLayout()
        }

    /**
     * Receives the mainLine dot under the finger on every redraw while touched, and null on
     * release.
     */
    var hoverListener: HoverListener? = null

    /**
     * Attributes are read by index from the ChartView styleable. Color assignments go through the
     * setters above.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChartView, 0, 0)
        primaryLineColor = typedArray.getColor(
            8,
            Color.BLACK
        )
        secondaryLineColor = typedArray.getColor(
            10,
            Color.BLACK
        )
        hoverLineColor = typedArray.getColor(
            4,
            context.resolveThemeColor(R.attr.text_icons_gray_300)
        )
        primaryLineStrokeWidth = typedArray.getDimension(
            9,
            context.getDimension2(R.dimen.space_2)
        )
        secondaryLineStrokeWidth = typedArray.getDimension(
            9,
            context.getDimension2(R.dimen.space_2)
        )
        hoverLineStrokeWidth = typedArray.getDimension(
            5,
            context.getDimension2(R.dimen.space_2)
        )
        annotationTextSize = typedArray.getDimension(
            1,
            context.getDimension2(R.dimen.text_caption_11)
        )
        annotationToChartMargin = typedArray.getDimension(
            2,
            context.getDimension2(R.dimen.space_4)
        )
        val annotationTextColor = typedArray.getColor(
            0,
            context.resolveThemeColor(R.attr.text_icons_gray_500)
        )
        // Must follow the last read from the typed array.
        typedArray.recycle()

        primaryLinePaint.apply {
            style = Paint.Style.STROKE
            color = primaryLineColor
            strokeWidth = primaryLineStrokeWidth
        }
        secondaryLinePaint.apply {
            style = Paint.Style.STROKE
            color = secondaryLineColor
            strokeWidth = secondaryLineStrokeWidth
        }
        primaryPointPaint.color = primaryLineColor
        primaryPointPaint.style = Paint.Style.FILL
        secondaryPointPaint.color = secondaryLineColor
        secondaryPointPaint.style = Paint.Style.FILL
        pointBackgroundPaint.style = Paint.Style.FILL
        pointBackgroundPaint.color = context.resolveThemeColor(R.attr.bg_main)

        // A dashed 1dp stroke shared by the average line and the vertical hover line.
        gridPaint.apply {
            style = Paint.Style.STROKE
            color = hoverLineColor
            strokeWidth = context.dpToPx(1f)
            pathEffect = DashPathEffect(floatArrayOf(context.getDimension2(R.dimen.space_2), context.dpToPx(4f)), 0f)
        }

        hoverLinePaint.apply {
            style = Paint.Style.STROKE
            color = hoverLineColor
            strokeWidth = hoverLineStrokeWidth
        }
        // Centered alignment makes the x passed to drawText the label's midpoint, which is why
        // drawAnnotationText clamps by half the label width.
        annotationTextPaint.apply {
            color = annotationTextColor
            typeface = context.getTypeface(FontWeight.REGULAR)
            textSize = annotationTextSize
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * Maps each sample to pixels, clamping y into [0, chartHeight] so values outside 0..100 run
     * along the edges, then chains one cubic segment per sample. It needs a non-empty list and at
     * least as many points as samples; the chartState setter and the empty-line check in onMeasure
     * provide both.
     */
    private fun buildSmoothPath(lines: List<ChartViewLineDot>, path: Path, points: ArrayList<PointF>) {
        // Recomputed per line. onMeasure builds mainLine last, so the final value reflects
        // mainLine.
        touchedInRange = false
        lines.indices.forEach { i ->
            val x = i * pointSpacing
            val y = (chartHeight - lines[i].y * valueScale).coerceIn(0f, chartHeight)
            points[i].set(x, y)
            if (touchedIndex == i) touchedInRange = true
        }

        path.reset()
        var current: PointF
        var previous: PointF
        var c1: Float
        var c2: Float
        val magic = 3

        path.moveTo(points[0].x, points[0].y)
        // At i = 0, previous equals current, so the first segment collapses onto the starting
        // point. Each later segment runs from previous to current. Its first control point sits a
        // third of the way from previous toward current. Its second control point sits a third of
        // the next step back from current, mirroring the upcoming slope. Example: previous
        // (0,100), current (100,40), next (200,70) give control points (33.3, 80) and (66.7, 30).
        for (i in lines.indices) {
            current = points[i]
            // At the last sample next is the sample itself, so the second control point lands on
            // the endpoint.
            val next = if (i < points.lastIndex) points[i + 1] else current
            previous = if (i > 0) points[i - 1] else current

            c1 = (current.y - previous.y) / magic + previous.y
            c2 = current.y - (next.y - current.y) / magic

            // Control y values are clamped so curves cannot bulge above or below the chart area.
            path.cubicTo(
                previous.x + (current.x - previous.x) / magic,
                c1.coerceIn(0f, chartHeight),
                current.x - (next.x - current.x) / magic,
                c2.coerceIn(0f, chartHeight),
                current.x,
                current.y,
            )

        }
    }

    /**
     * When a touch is in range and the two paints differ, the whole path is first drawn in
     * touchedPaint. The part left of the touched x is then redrawn in normalPaint under a clip, so
     * only the line right of the finger takes the hover color. The secondary series passes the
     * same paint twice and is never split.
     */
    private fun drawSeries(canvas: Canvas, lines: List<ChartViewLineDot>, path: Path, normalPaint: Paint, touchedPaint: Paint) {
        if (touchedInRange && normalPaint != touchedPaint) {
            // Draw the untouched area
            canvas.drawPath(path, touchedPaint)

            // Restoring in finally keeps the clip from affecting anything drawn later.
            val safe = canvas.save()
            try {
                canvas.clipRect(0f, 0f, touchedIndex?.times(pointSpacing) ?: 0f, chartHeight)
                canvas.drawPath(path, normalPaint)
            } finally {
                canvas.restoreToCount(safe)
            }
        } else {
            canvas.drawPath(path, normalPaint)
        }

        // Draw individual points only for custom-colored dots
        for (i in lines.indices) {
            val color = lines[i].dotColor ?: continue
            // The shared point paint is recolored for each custom dot and restored afterward, so
            // the hover dot keeps the line color.
            val pointPaint = primaryPointPaint
            val originalColor = pointPaint.color
            pointPaint.color = color
            drawPoint(canvas, i, lines[i].y, pointPaint)
            pointPaint.color = originalColor
        }
    }

    /**
     * Draws nothing when mainLine is empty. Otherwise the secondary series is drawn first so the
     * main series lies on top.
     */
    private fun drawChart(canvas: Canvas, chartState: TwoLineChartState) {
        val mainLine = chartState.mainLine
        if (mainLine.isEmpty()) return
        val secondaryLine = chartState.secondaryLine

        if (!secondaryLine.isNullOrEmpty()) {
            drawSeries(canvas, secondaryLine, secondaryPath, secondaryLinePaint, secondaryLinePaint)
        }
        drawSeries(canvas, mainLine, primaryPath, primaryLinePaint, hoverLinePaint)

        // Only percents strictly inside 0.1..99.9 are drawn, using the same mapping as the
        // samples: 25 on a 200 px chart gives y = 150.
        chartState.avgLinePercent?.takeIf { it in 0.1f..99.9f }?.let { percent ->
            val y = chartHeight * (1f - percent / 100f)
            canvas.drawLine(0f, y, canvas.width.toFloat(), y, gridPaint)
        }

        // Draws the vertical dashed line and dots for samples that have no dotColor, since
        // drawSeries already drew the colored ones. Indexing mainLine directly relies on
        // updateTouchedIndex clamping to lastIndex.
        touchedIndex?.let { index ->
            val x = index * pointSpacing
            canvas.drawLine(x, 0f, x, chartHeight, gridPaint)
            val secondaryDot = secondaryLine?.getOrNull(index)
            if (secondaryDot != null && secondaryDot.dotColor == null) {
                drawPoint(canvas, index, secondaryDot.y, secondaryPointPaint)
            }
            if (mainLine[index].dotColor == null) {
                drawPoint(canvas, index, mainLine[index].y, primaryPointPaint)
            }
            mainLine[index].hoverLabel?.let { hoverPriceRate ->
                val total = this.chartState?.mainLine?.size ?: 0
                // True for the right half of the samples, where the box goes to the left of the
                // line. With 10 samples, indices 5 to 9 place it on the left.
                val isLeftSide = index >= total / 2

                hoverPrimaryAnnotationPaint.color = hoverPriceRate.hoverTextColor
                val text1WidthPx = hoverSecondaryAnnotationPaint.measureText(hoverPriceRate.hoverSubtext)
                val text2WidthPx = hoverPrimaryAnnotationPaint.measureText(hoverPriceRate.hoverText)

                // Holds both texts plus the gap; padding is added separately when the box is
                // drawn.
                val boxWidth = text1WidthPx + text2WidthPx + hoverAnnotationTextGap
                val boxHeight = hoverPrimaryAnnotationPaint.let { it.fontMetrics.bottom - it.fontMetrics.top } +
                    hoverAnnotationBoxPadding

                // The left edge is bounded by the horizontal and inner padding. maxLeft is raised
                // to at least minLeft so narrow views cannot invert the bounds.
                val minLeft = hoverAnnotationHorizontalPadding + hoverAnnotationInnerPadding
                val maxLeft = (chartWidth - hoverAnnotationHorizontalPadding - boxWidth - hoverAnnotationInnerPadding)
                    .coerceAtLeast(minLeft)
                // On the left side the box ends at the line, falling back to minLeft if that would
                // start before 0. On the right side it starts at the line, shifting to maxLeft if
                // it would overflow chartWidth.
                val boxLeft = if (isLeftSide) {
                    (x - boxWidth - hoverAnnotationBoxPadding).takeIf { it >= 0f } ?: minLeft
                } else {
                    if (x + boxWidth + hoverAnnotationBoxPadding > chartWidth) maxLeft else x
                }

                // The box is pinned to the top of the translated chart area.
                val boxTop = 0f
                // Draw background
                canvas.drawRoundRect(
                    boxLeft,
                    boxTop,
                    boxLeft + boxWidth + hoverAnnotationBoxPadding,
                    boxTop + boxHeight,
                    hoverAnnotationCornerRadius,
                    hoverAnnotationCornerRadius,
                    hoverAnnotationBackgroundPaint,
                )
                var baseX = boxLeft + hoverAnnotationInnerPadding
                val textY = hoverAnnotationTextBaseline

                // The primary text is drawn first and the subtext follows after the gap.
                // text2WidthPx measures the primary text, and text1WidthPx measures the subtext.
                canvas.drawText(hoverPriceRate.hoverText, baseX, textY, hoverPrimaryAnnotationPaint)
                baseX += text2WidthPx + hoverAnnotationTextGap
                canvas.drawText(hoverPriceRate.hoverSubtext, baseX, textY, hoverSecondaryAnnotationPaint)
            }

            // Called from onDraw, so the listener can receive the same point on each redraw.
            this.chartState?.let { state ->
                val point = state.mainLine.getOrNull(index)
                if (point != null) hoverListener?.onAnnotationChanged(point)
            }
        }
    }

    /**
     * Unlike buildSmoothPath, y is not clamped here, so a dot for a value outside 0..100 can sit
     * outside the chart. The halo is drawn first so the dot covers its center.
     */
    private fun drawPoint(canvas: Canvas, index: Int, value: Float, pointPaint: Paint) {
        val x = index * pointSpacing
        val y = chartHeight - value * valueScale
        canvas.drawCircle(x, y, pointRadius + haloRadiusExtra, pointBackgroundPaint)
        canvas.drawCircle(x, y, pointRadius, pointPaint)
    }

    /**
     * Draws a single annotation text.
     */
    private fun drawAnnotationText(canvas: Canvas, text: String, labelWidth: Float, index: Int, annotationPaint: TextPaint) {
        // Clamps the label's center so the whole label stays inside the horizontal padding. With
        // chartWidth 300, padding 16 and a 40 px label, the center range is [36, 264], so index 0
        // is drawn at 36.
        val halfLabelWidth = labelWidth / 2
        val left = hoverAnnotationHorizontalPadding + halfLabelWidth
        val right = chartWidth - halfLabelWidth - hoverAnnotationHorizontalPadding
        val annotationX = (index * pointSpacing).coerceIn(left, right)
        // The baseline is relative to the canvas's current translation, so the same y serves both
        // the top and the bottom band.
        val annotationY = hoverAnnotationTopPadding + annotationTextSize

        canvas.drawText(text, annotationX, annotationY, annotationPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val chartState = chartState ?: return

        // Shifts drawing below the top annotation band, the stroke width and the margin, because
        // the paths start at y = 0.
        canvas.withTranslation(y = topAnnotationHeight + primaryLineStrokeWidth + annotationToChartMargin) {
            drawChart(canvas, chartState)
        }

        val range = annotationState as? PointRangeAnnotation ?: return
        val secPadding = annotationToChartMargin * 2

        canvas.withSave {
            // Both peak indices must fall inside mainLine, or no range labels are drawn.
            val isValidRange = chartState.mainLine.size.let { size ->
                range.bottomPeakIndex in (0 until size) && range.topPeakIndex in (0 until size)
            }
            if (isValidRange) {
                val startPoint = chartState.mainLine[range.bottomPeakIndex]
                val endPoint = chartState.mainLine[range.topPeakIndex]

                val annotationTextVariant = annotationTextPaint
                // The top-peak label is drawn in the top band of the untranslated canvas, using
                // the width measured for it in onMeasure.
                drawAnnotationText(
                    canvas = canvas,
                    text = endPoint.annotationText.orEmpty(),
                    labelWidth = secondaryLabelWidth,
                    range.topPeakIndex,
                    annotationPaint = annotationTextVariant,
                )

                // Moves down into the bottom band below the chart for the bottom-peak label.
                // withSave undoes the move.
                translate(0f, secPadding + chartHeight + topAnnotationHeight + primaryLineStrokeWidth)
                drawAnnotationText(
                    canvas = canvas,
                    text = startPoint.annotationText.orEmpty(),
                    labelWidth = primaryLabelWidth,
                    range.bottomPeakIndex,
                    annotationPaint = annotationTextVariant,
                )
            }
        }
    }

    /**
     * Keeps the size measured by super and derives everything else from it. The order matters: the
     * annotation heights feed chartHeight, chartHeight feeds valueScale, and both, with
     * pointSpacing, must be set before the paths are built.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        when (annotationState) {
            NoAnnotation.INSTANCE -> {
                topAnnotationHeight = 0f
                bottomAnnotationHeight = 0f
            }
            is PointRangeAnnotation -> {
                val extraHeight = annotationToChartMargin
                // The top band is twice the top padding plus the text size plus the margin. The
                // bottom band is given the same height.
                topAnnotationHeight = hoverAnnotationTopPadding * 2 + annotationTextSize + extraHeight
                bottomAnnotationHeight = topAnnotationHeight
            }
        }
        chartWidth = measuredWidth.toFloat()
        touchRadius = chartWidth / 12f
        chartHeight = (measuredHeight - topAnnotationHeight - bottomAnnotationHeight - primaryLineStrokeWidth).coerceAtLeast(0F)
        // lastIndex is raised to at least 1, so a single sample or a missing state avoids division
        // by zero.
        pointSpacing = chartWidth / (chartState?.mainLine?.lastIndex?.coerceAtLeast(1) ?: 1)
        valueScale = chartHeight / 100f
        when (val annotationState = annotationState) {
            is PointRangeAnnotation -> {
                val startPoint = chartState?.mainLine?.getOrNull(annotationState.bottomPeakIndex)?.annotationText.orEmpty()
                val endPoint = chartState?.mainLine?.getOrNull(annotationState.topPeakIndex)?.annotationText.orEmpty()
                // Measured here so drawAnnotationText can clamp. A missing index yields an empty
                // string with zero width.
                primaryLabelWidth = annotationTextPaint.measureText(startPoint)
                secondaryLabelWidth = annotationTextPaint.measureText(endPoint)
            }
            NoAnnotation.INSTANCE -> {
                primaryLabelWidth = 0f
                secondaryLabelWidth = 0f
            }
        }

        // The return inside this inline let leaves onMeasure, so with an empty mainLine both paths
        // stay reset.
        chartState?.let { state ->
            val main = state.mainLine
            if (main.isEmpty()) return

            val secondary = state.secondaryLine
            if (!secondary.isNullOrEmpty()) {
                // Built before the main line so touchedInRange ends up computed for mainLine.
                buildSmoothPath(secondary, secondaryPath, secondaryPoints)
            }

            buildSmoothPath(main, primaryPath, primaryPoints)
        }
    }

    /**
     * Acts only while tracking. The offset is -1 at the left edge and +1 at the right, so touches
     * are pushed outward by up to touchRadius. Example: width 1200 gives touchRadius 100; x = 900
     * becomes 950, and with spacing 100 that is index 9. toInt truncates the non-negative
     * quotient, and the result is clamped to mainLine's last index.
     */
    private fun updateTouchedIndex(event: MotionEvent) {
        if (isTouchTracking) {
            val x = event.x

            // Bias the touch x by up to ±touchRadius depending on side of screen
            val normalized = (x / width) * 2 - 1 // -1 .. 1
            val biased = x + normalized * touchRadius

            val index = (
                biased.coerceIn(0f, width.toFloat()) / pointSpacing
                ).toInt()

            touchedIndex = index.coerceIn(
                0,
                (chartState?.mainLine?.lastIndex)?.coerceAtLeast(0) ?: 0,
            )
        }
    }

    /**
     * A press always consumes the event and turns tracking on 150 ms later; moves update the index
     * only once tracking is on.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                postDelayed({ isTouchTracking = true }, 150)
                return true.also { updateTouchedIndex(event) }
            }

            MotionEvent.ACTION_MOVE -> {
                return true.also { updateTouchedIndex(event) }
            }

            // Stops tracking, tells the listener the hover ended, and clears touchedIndex, which
            // redraws without the marker.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                postDelayed({ isTouchTracking = false }, 150)
                isTouchTracking = false
                hoverListener?.onAnnotationChanged(null)
                return true.also {
                    touchedIndex = null
                }
            }
        }
        // Other actions fall back to the default View handling.
        return super.onTouchEvent(event)
    }

    companion object {
        const val NO_INDEX = 0
    }
}

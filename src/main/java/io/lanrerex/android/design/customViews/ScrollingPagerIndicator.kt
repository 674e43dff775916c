package io.lanrerex.android.design.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R

/**
 * A row of dots, one per page of the pager it is attached to, the current page's dot highlighted.
 */
class ScrollingPagerIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val dotRadius = 3 * density
    private val dotSpacing = 12 * density

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resolveThemeColor(R.attr.text_icons_gray_400)
    }
    private val currentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resolveThemeColor(R.attr.text_icons_main)
    }

    var dotCount: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var currentPosition: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /** Follows [pager]: one dot per page, the selected page highlighted. */
    fun attachToPager(pager: ViewPager2) {
        dotCount = pager.adapter?.itemCount ?: 0
        currentPosition = pager.currentItem
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                dotCount = pager.adapter?.itemCount ?: 0
                currentPosition = position
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (dotCount * dotSpacing).toInt() + paddingLeft + paddingRight
        val height = (2 * dotRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dotCount <= 0) return
        val totalWidth = dotCount * dotSpacing
        var x = (width - totalWidth) / 2f + dotSpacing / 2f
        val y = height / 2f
        for (i in 0 until dotCount) {
            canvas.drawCircle(x, y, dotRadius, if (i == currentPosition) currentPaint else dotPaint)
            x += dotSpacing
        }
    }
}

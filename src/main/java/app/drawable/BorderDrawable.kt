/*
 * Draws a border from a top band, a bottom band and a filled rounded rectangle, each painted in a
 * color resolved from a theme attribute. The colors are kept as attribute ids, so setProgress(0)
 * can resolve them again against the context's current theme. The rounded rectangle in the side
 * color covers the whole bounds except its rounded corners, where the bands show through. Unless
 * hideTop or hideBottom is set, square patches in the side color cover those corners too.
 */
package app.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import app.common.ext.getDimension2
import app.common.ext.resolveThemeColor
import app.theme2.ProgressTintable
import io.lanrerex.android.R

class BorderDrawable(private val context: Context) : Drawable(), ProgressTintable {
    private val topPaint = Paint()
    private val bottomPaint = Paint()
    private val sidePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The same width serves as the band thickness and as the corner radius of the rounded
     * rectangle.
     */
    private val borderWidth = context.getDimension2(R.dimen.space_24)
    /**
     * These hold attribute ids, not colors, and 0 means transparent.
     */
    private var topColor = 0
    private var bottomColor = 0
    private var sideColor = 0
    var hideTop = false
    var hideBottom = false

    /**
     * Only a progress of exactly 0 resolves the stored attributes again; any other value leaves
     * the paints as they are.
     */
    override fun setProgress(progress: Float) {
        if (progress == 0f) {
            setTopColor(topColor)
            setBottomColor(bottomColor)
            setSideColor(sideColor)
        }
    }

    fun setTopColor(@AttrRes color: Int) {
        topColor = color
        // An id of 0 becomes transparent instead of being resolved.
        topPaint.color = if (color == 0) Color.TRANSPARENT else context.resolveThemeColor(color)
        invalidateSelf()
    }

    fun setBottomColor(@AttrRes color: Int) {
        bottomColor = color
        bottomPaint.color = if (color == 0) Color.TRANSPARENT else context.resolveThemeColor(color)
        invalidateSelf()
    }

    fun setSideColor(@AttrRes color: Int) {
        sideColor = color
        sidePaint.color = if (color == 0) Color.TRANSPARENT else context.resolveThemeColor(color)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()

        // Drawing uses local coordinates starting at 0, not bounds.left or bounds.top.
        canvas.drawRect(0f, 0f, width, borderWidth, topPaint)
        canvas.drawRect(0f, height - borderWidth, width, height, bottomPaint)

        // The side paint is antialiased and the band paints are not. It fills the full rectangle
        // and paints over the bands everywhere except the rounded corners.
        canvas.drawRoundRect(0f, 0f, width, height, borderWidth, borderWidth, sidePaint)

        // These patches square off the top corners in the side color. With hideTop set, the top
        // band's color shows in the rounded-off corners.
        if (!hideTop) {
            canvas.drawRect(0f, 0f, borderWidth, borderWidth, sidePaint)
            canvas.drawRect(width - borderWidth, 0f, width, borderWidth, sidePaint)
        }
        if (!hideBottom) {
            canvas.drawRect(0f, height - borderWidth, borderWidth, height, sidePaint)
            canvas.drawRect(width - borderWidth, height - borderWidth, width, height, sidePaint)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * Alpha and color filter go to all three paints alike.
     */
    override fun setAlpha(alpha: Int) {
        topPaint.alpha = alpha
        bottomPaint.alpha = alpha
        sidePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        topPaint.colorFilter = colorFilter
        bottomPaint.colorFilter = colorFilter
        sidePaint.colorFilter = colorFilter
    }
}

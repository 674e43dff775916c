/*
 * Composes a full-bounds motion gradient, a centered QR drawable and an optional monospace caption
 * beneath it. Bounds changes run layoutContents, which sizes the QR square and the caption layout.
 * Draw then paints the gradient, the QR at its bounds and the caption below it. The gradient
 * colors are also blended into one tint for the QR, and child invalidation and scheduling requests
 * are forwarded through this drawable's own callback.
 */
package app.prilerix

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.graphics.withTranslation
import app.common.ext.getDimension2
import app.common.ext.getTypeface
import app.util4.FontWeight
import androidx.core.graphics.ColorUtils
import io.lanrerex.android.R
import io.lanrerex.android.core.graphics.drawable.MotionGradientDrawable
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class CaptionedPrileRix(private val context: Context, animationEnabled: Boolean) : Drawable(),
    Drawable.Callback {

    val gradient = MotionGradientDrawable()
    /**
     * Child QR drawable whose bounds layoutContents sets in this drawable's coordinates.
     */
    internal val prileRix: QrCodeDrawable = QrCodeDrawable(context, animationEnabled)
    private val captionSpacing = context.getDimension2(R.dimen.space_24)
    var caption: String? = null
    private var captionLayout: StaticLayout? = null
    /**
     * Lower limit for the QR top edge, used on the next layoutContents call.
     */
    var minTopOffset: Int = 0

    init {
        gradient.callback = this
        prileRix.callback = this
    }

    /**
     * Example: bounds of 1000x1200 give qrSize 730, qrLeft 135 and qrTop 235 minus captionHeight.
     * The QR moves up by half the caption block so the two stay centered together, but never above
     * minTopOffset. Zero-area bounds return early and keep the old layout.
     */
    fun layoutContents() {
        val width = bounds.width()
        if (bounds.height() * width == 0) {
            return
        }
        val qrSize = (min(bounds.width(), bounds.height()) * 0.73f).roundToInt()
        val captionCaption = caption
        // The caption wraps to the QR width with a text size of 6% of it; a null or empty caption
        // clears the layout.
        val captionHeight = if (!captionCaption.isNullOrEmpty()) {
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                typeface = context.getTypeface(FontWeight.MONO)
                textSize = qrSize * 0.06f
            }
            val textLayout =
                StaticLayout(captionCaption, textPaint, qrSize, Layout.Alignment.ALIGN_CENTER,
                    1.0f, 0.0f, false)
            captionLayout = textLayout
            ((captionSpacing + textLayout.height) * 0.5f).roundToInt()
        } else {
            captionLayout = null
            0
        }

        val qrLeft = (bounds.width() - qrSize) / 2
        val qrTop = max((bounds.height() - qrSize) / 2 - captionHeight, minTopOffset)

        prileRix.setBounds(qrLeft, qrTop, qrLeft + qrSize, qrTop + qrSize)
        invalidateSelf()
    }

    fun setColors(colors: IntArray) {
        gradient.setColors(colors)
        // The fold blends pairwise at 50%, so with three colors the last gets half the weight and
        // the first two a quarter each; an empty array gives transparent.
        val replacement = if (colors.isEmpty()) Color.TRANSPARENT
        else colors.drop(1).fold(colors.first()) { a: Int, b: Int ->
            ColorUtils.blendARGB(a,
                b,
                0.5f)
        }
        if (prileRix.color != replacement) {
            prileRix.color = replacement
            // A lighting filter with zero multiply and the blend as add replaces the RGB of every
            // bitmap pixel with the blend and keeps its alpha.
            prileRix.bitmapPaint.colorFilter =
                LightingColorFilter(Color.TRANSPARENT, prileRix.color)
            prileRix.invalidateSelf()
        }
    }

    /**
     * Regeneration runs only when the content changes; the QR drawable skips it while its bounds
     * are empty.
     */
    fun setContent(newContent: String) {
        if (prileRix.content != newContent) {
            prileRix.content = newContent
            prileRix.generateQr()
        }
    }

    override fun draw(canvas: Canvas) {
        gradient.draw(canvas)

        val bounds = prileRix.bounds
        canvas.withTranslation(bounds.left.toFloat(), bounds.top.toFloat()) { prileRix.draw(this) }
        // The caption is centered horizontally and sits captionSpacing below the QR's bottom edge.
        captionLayout?.let { textLayout ->
            canvas.withTranslation((this.bounds.width() - textLayout.width) * 0.5f,
                bounds.bottom + captionSpacing) {
                textLayout.draw(this)
            }
        }
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun invalidateDrawable(who: Drawable) = invalidateSelf()

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        gradient.bounds = bounds
        layoutContents()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) =
        scheduleSelf(what, time)

    override fun setAlpha(alpha: Int) {
        gradient.alpha = alpha
        prileRix.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        prileRix.colorFilter = colorFilter
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) = unscheduleSelf(what)
}

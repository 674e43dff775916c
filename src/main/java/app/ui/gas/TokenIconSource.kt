package app.ui.gas

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.util4.RainbowColors
import kotlin.math.min

/**
 * Placeholder icon: [symbol] in white, centred on a [shape] filled with [color]. Used for tokens
 * without a logo (their short name), contacts without an avatar (their initials) and counts.
 */
class TokenIconSource(
    context: Context,
    private val symbol: String,
    @ColorInt color: Int,
    private val shape: Shape = Shape.CIRCLE,
) : Drawable() {

    enum class Shape { CIRCLE, SQUARE }

    private val density = context.resources.displayMetrics.density

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }

    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty) return
        rect.set(bounds)
        val size = min(rect.width(), rect.height())
        when (shape) {
            Shape.CIRCLE -> canvas.drawCircle(rect.centerX(), rect.centerY(), size / 2f, backgroundPaint)
            Shape.SQUARE -> canvas.drawRoundRect(rect, size / 4f, size / 4f, backgroundPaint)
        }
        // Three letters need a smaller size than one or two to stay inside the shape.
        textPaint.textSize = size * if (symbol.length > 2) 0.3f else 0.4f
        val baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(symbol, rect.centerX(), baseline, textPaint)
    }

    override fun getIntrinsicWidth(): Int = (INTRINSIC_SIZE_DP * density).toInt()

    override fun getIntrinsicHeight(): Int = (INTRINSIC_SIZE_DP * density).toInt()

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        private const val INTRINSIC_SIZE_DP = 40

        /**
         * The initials of [name] (the first letters of its first two words) on a colour picked
         * from the name, so a name always gets the same colour.
         */
        fun create(context: Context, name: String, shape: Shape): TokenIconSource {
            val initials = name.trim().split(Regex("\\s+"))
                .filter { it.isNotEmpty() }
                .take(2)
                .joinToString("") { it.first().uppercase() }
            return TokenIconSource(context, initials, RainbowColors.pickRainbowColor(context, name), shape)
        }

        /**
         * A token's short name (up to three letters) on a colour picked from its address, as the
         * token lists draw tokens without a logo.
         */
        fun create(context: Context, symbol: String, address: String): TokenIconSource =
            TokenIconSource(context, symbol.take(3).uppercase(), RainbowColors.pickRainbowColor(context, address))
    }
}

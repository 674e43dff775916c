/*
 * Draws a QR code on a white rounded card with a looping animation centered on top. Changes to
 * content and bounds send a bitmap task to a single background thread, which posts the result back
 * through the main handler. The animation loads from an asset in the background, and its listener
 * installs it. Both paths count down loadLatch, and black fills in the animation are recolored to
 * the current color.
 */
package app.prilerix

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.core.graphics.withTranslation
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.roundToInt
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.LottieValueCallback

class QrCodeDrawable(context: Context, internal val animationEnabled: Boolean) : Drawable(),
    Drawable.Callback {
    private val qrPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }
    /**
     * The captioned drawable sets this paint's color filter to tint the bitmap.
     */
    internal val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG + Paint.FILTER_BITMAP_FLAG)
    internal var qrBitmap: Bitmap? = null
    private var offsetX = 0f
    private var offsetY = 0f
    internal val lottie: LottieDrawable = LottieDrawable()
    /**
     * Starts at two: one count comes from the first animation load and one from each QR bitmap
     * delivered; further counts have no effect.
     */
    internal var loadLatch: CountDownLatch = CountDownLatch(2)
    internal var content: String = ""
    /**
     * The animation color callback reads this each time it is evaluated, so a change shows when
     * the animation next redraws.
     */
    internal var color = Color.BLACK

    init {
        lottie.callback = this
        lottie.repeatCount = ValueAnimator.INFINITE

        // Black in the animation is replaced by the current QR color.
        lottie.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR,
            object : LottieValueCallback<Int>() {
                override fun getValue(frameInfo: LottieFrameInfo<Int>): Int {
                    val startValue = frameInfo.startValue
                    // Keyframe colors other than black pass through unchanged.
                    return if (startValue != null && startValue == Color.BLACK) color
                    else startValue!!
                }
            },
        )

        // Shared with the listener so that only the first composition result counts down the
        // latch.
        val isFirstLoad = Ref.BooleanRef()
        isFirstLoad.element = true
        val applicationContext = context.applicationContext
        // Loads the animation asset in the background; the second argument is the cache key.
        LottieCompositionFactory.fromAsset(
            applicationContext,
            "unicorn_qr.json",
            "asset_unicorn_qr.json",
        ).addListener(AnimationLoadListener(this, isFirstLoad))
    }

    internal fun layoutLottie() {
        if (lottie.composition != null) {
            val width = bounds.width()
            if (bounds.height() * width != 0) {
                // The animation takes 20% of the smaller side and is centered: a 730 px square
                // gives 146 px at an offset of 292 on both axes.
                val lottieSize = (min(bounds.width(), bounds.height()) * 0.2f).roundToInt()
                lottie.setBounds(0, 0, lottieSize, lottieSize)
                offsetX = (bounds.width() - lottie.bounds.width()) * 0.5f
                offsetY = (bounds.height() - lottie.bounds.height()) * 0.5f
                invalidateSelf()
            }
        }
    }

    internal fun generateQr() {
        if (content.isNotEmpty()) {
            val width = bounds.width()
            if (bounds.height() * width != 0) {
                // Skipped for empty content or zero-area bounds; the task renders at the smaller
                // side.
                EXECUTOR.execute(QrBitmapTask(this, min(bounds.width(), bounds.height())))
            }
        }
    }

    override fun draw(canvas: Canvas) {
        // Nothing is drawn, the animation included, until the first bitmap arrives.
        val bitmap = qrBitmap ?: return
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        val size = min(width, height)
        val radius = size * 0.12f
        canvas.drawRoundRect(0f, 0f, width, height, radius, radius, qrPaint)
        // Centers the bitmap within the top-left square whose side is the smaller dimension.
        canvas.drawBitmap(bitmap, (size - bitmap.width) * 0.5f, (size - bitmap.height) * 0.5f,
            bitmapPaint)
        canvas.withTranslation(offsetX, offsetY) { lottie.draw(this) }
    }

    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    override fun invalidateDrawable(who: Drawable) = invalidateSelf()

    /**
     * Each bounds change lays out the animation again and queues a new bitmap at the new size.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        layoutLottie()
        generateQr()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) =
        scheduleSelf(what, time)

    /**
     * Only the card paint takes the alpha; the bitmap and the animation are not affected.
     */
    override fun setAlpha(alpha: Int) {
        qrPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        qrPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) = unscheduleSelf(what)

    internal companion object {
        internal val MAIN_HANDLER = Handler(Looper.getMainLooper())
        // A single thread runs tasks in the order they are submitted, so the last bitmap posted
        // comes from the latest request that succeeded.
        private val EXECUTOR: ExecutorService =
            Executors.newSingleThreadExecutor(QrThreadFactory())
    }
}

/*
 * Draws normal text, or, when blurred is true, a pixelated copy of the area behind the text,
 * clipped to a rounded rectangle. On the first blurred draw, onDraw works out the text's on-screen
 * rectangle from the line widths and the gravity. It then draws the parent into an offscreen
 * bitmap lined up with that rectangle. While that happens, isCapturing makes this view's own
 * nested onDraw paint plain text, so the text is part of what gets pixelated. The result is cached
 * in blurBitmap and reused until onSizeChanged or setText clears it.
 */
package io.lanrerex.android.design

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.common.ext.getDimension2
import app.common.ext.hasGravity
import io.lanrerex.android.R
import io.lanrerex.android.core.graphics.GraphicsUtils
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import app.util4.CrashReporter

/**
 * TextView supporting blur attribute.
 * If this TextView has [blurred] attribute, it behaves like simple View with the background blurred.
 * The background is captured from the nearest parent ViewGroup.
 */
class BlurTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * Setting this only invalidates and keeps blurBitmap, so switching blur off and on again
     * reuses the earlier capture.
     */
    var blurred: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private val bounds = Rect()
    private val paint: Paint = Paint()
    private val path: Path = Path()

    /**
     * True only while the parent draws into the capture bitmap, so the nested call to onDraw takes
     * the plain-text branch instead of starting another capture.
     */
    private var isCapturing: Boolean = false
    /**
     * Holds the string form of the last text, so setText drops the cache only when the characters
     * change.
     */
    private var lastText: String? = null
    /**
     * A null value means the next blurred draw captures and pixelates again.
     */
    private var blurBitmap: Bitmap? = null

    override fun onDraw(canvas: Canvas) {
        if (isCapturing || !blurred) {
            super.onDraw(canvas)
        } else {
            if (layout == null) {
                onPreDraw() // Init layout.
            }

            // A null result, from empty text, no layout or a zero-size area, is stored as well,
            // which leaves the cache empty so the next draw tries again.
            val bitmap: Bitmap? = blurBitmap ?: getText()?.let { text ->
                if (text.isEmpty() || layout == null) return@let null

                // Get text bounds (not a box, actual text draw area) to calculate the blur area.
                // We need this to calculate width of letters and lines spaces.
                var minTextLineWidth = Float.MAX_VALUE
                var maxTextLineWidth = 0f
                for (line in 0 until layout.lineCount) {
                    val lineWidth = layout.getLineWidth(line)
                    minTextLineWidth = min(minTextLineWidth, lineWidth)
                    maxTextLineWidth = max(maxTextLineWidth, lineWidth)
                }

                // The widest line is rounded up and capped at the view width; for example, 180.3
                // gives 181, and in a 150-pixel view it gives 150.
                val textWidth = min(ceil(maxTextLineWidth).toInt(), width)
                // TextView accepts combinations of gravity values, so every combination is handled here.
                val isStartGravity = hasGravity(Gravity.START) || hasGravity(Gravity.LEFT)
                val isEndGravity =
                    hasGravity(Gravity.END) || hasGravity(Gravity.RIGHT)
                // The text is centred only when centre-horizontal is set without start or end; for
                // example, width 300 and textWidth 100 give left 100, while end gravity gives 200.
                bounds.left =
                    when {
                        hasGravity(Gravity.CENTER_HORIZONTAL) &&
                            !isStartGravity &&
                            !isEndGravity -> ((width - textWidth) / 2)
                        isEndGravity -> width - textWidth
                        else -> 0
                    }
                bounds.right = bounds.left + textWidth
                val isBottomGravity = hasGravity(Gravity.BOTTOM)
                // The vertical placement uses the layout height the same way: bottom gravity puts
                // the top at height minus layout.height, and centre-vertical halves that gap.
                bounds.top =
                    when {
                        isBottomGravity -> height - layout.height
                        hasGravity(Gravity.CENTER_VERTICAL) &&
                            !hasGravity(Gravity.TOP) &&
                            !isBottomGravity -> ((height - layout.height) / 2)
                        else -> 0
                    }
                bounds.bottom = bounds.top + layout.height
                if (bounds.width() <= 0 || bounds.height() <= 0) return@let null

                // Shrink the bounds by the font padding above and below the glyphs.
                val vOffset = (layout.paint.descent() - layout.paint.ascent() - layout.paint.textSize).roundToInt() / 2
                // For example, a descent minus ascent of 47 with a textSize of 40 gives 7, and
                // integer division makes that 3, so 3 comes off each edge.
                bounds.top += vOffset
                bounds.bottom -= vOffset

                // Add rounded corners.
                val radius = min(bounds.width(), bounds.height()) / 5f
                path.reset()
                path.addRoundRect(RectF(bounds), radius, radius, Path.Direction.CW)
                path.close()

                // Apply pixelization blocks.
                val blockSizeMax = context.getDimension2(R.dimen.space_12).toInt()

                var blockSize: Int = Integer.MAX_VALUE
                // The counter is incremented before the first size is computed, so there are
                // always at least two rows; for example, height 40 with a maximum of 12 tries 20,
                // then 14, then 10, ending with a blockSize of 10 and 4 rows.
                var blocksVerticalCount = 1

                // Increase block count until its size is not greater than the max
                while (blockSize > blockSizeMax) {
                    blocksVerticalCount++
                    blockSize = ceil(bounds.height() * 1.0 / blocksVerticalCount).toInt()
                }

                //check if it is text with big distance between letters
                val fatTextMode = maxTextLineWidth - minTextLineWidth > blockSize

                // These local values shadow the view's width and height for the rest of the block.
                // The height rounds up to whole blocks (40 in the example), while the width comes
                // back to about bounds.width().
                val height: Int = blockSize * blocksVerticalCount
                val width: Int = (bounds.width() / blockSize.toFloat() * blockSize).toInt()

                if (width <= 0 || height <= 0) { // !!! crash creating Bitmap with zero or negative size
                    CrashReporter.logException(
                        IllegalStateException(
                            "width || height <= 0.\n                | width=$width, height=$height, blockSize=$blockSize, blocksVerticalCount=$blocksVerticalCount, blurRect=$bounds\n            "
                                .trimIndent(),
                        ),
                    )
                    return@let null
                }

                val captureBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                (Canvas(captureBitmap)).apply {
                    // Shifts the parent's coordinates so this view's offset plus the text
                    // rectangle's corner lands on the bitmap origin, so only the area behind the
                    // text is captured.
                    translate(-(left + bounds.left).toFloat(), -(top + bounds.top).toFloat())
                    isCapturing = true
                    (parent as ViewGroup).draw(this)
                    isCapturing = false
                    // Detaches the bitmap from the temporary canvas before the bitmap is pixelated
                    // and kept.
                    setBitmap(null)
                }
                // Pixelates the captured pixels in place, in squares of blockSize.
                GraphicsUtils.blurPixels(
                    captureBitmap,
                    blockSize,
                    !fatTextMode,
                )

                captureBitmap
            }.also { blurBitmap = it }

            if (bitmap != null) {
                // The save and restore keep the rounded clip from affecting later drawing. The
                // whole bitmap is scaled into bounds, because its height can be larger than the
                // rectangle's.
                val saveCount = canvas.save()
                try {
                    canvas.clipPath(path)
                    canvas.drawBitmap(bitmap, null, bounds, paint)
                } finally {
                    canvas.restoreToCount(saveCount)
                }
            }
        }
    }

    /**
     * The text rectangle depends on the view size, so any change in either dimension forces a new
     * capture.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) {
            blurBitmap = null
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        val newText = text?.toString()
        if (newText != lastText) {
            blurBitmap = null
            lastText = newText
        }
    }
}

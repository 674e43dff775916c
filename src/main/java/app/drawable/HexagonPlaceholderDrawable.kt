/*
 * Draws a pattern determined by a seed string: the string is hashed into a four-int xorshift
 * state, which yields three colors and a 10 by 10 grid of cell values mirrored left to right. Each
 * SeedColorGenerator starts again from the seed, so every paint and the grid get the same random
 * sequence from its start. Draw fills the bounds with the second color, then paints cells valued 1
 * with the first color and cells valued 2 with the third.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.math.MathUtils
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.sqrt

class HexagonPlaceholderDrawable(
    seed: String,
) : Drawable() {

    /**
     * Produces a fixed sequence of numbers and colors for a given seed string; two instances with
     * equal seeds give equal sequences.
     */
    private class SeedColorGenerator(seed: String) {
        private val seedState = IntArray(4)

        val baseColor: Int
        val secondColor: Int
        val thirdColor: Int

        init {
            val chars = seed.lowercase(Locale.ROOT)
            for (i in seed.indices) {
                // Characters fold round-robin into four slots as slot * 31 + char (shl 5 minus
                // itself), with Int overflow wrapping. For example, "ab" gives slot 0 = 97 and
                // slot 1 = 98.
                seedState[i % seedState.size] =
                    (seedState[i % seedState.size] shl 5) - seedState[i % seedState.size] + chars[i].toInt()
            }

            baseColor = nextColor()
            secondColor = nextColor()
            thirdColor = nextColor()
        }

        // xorshift step over the seeded state
        fun nextRandom(): Double {
            var lastNum = seedState[0]
            lastNum = lastNum xor (lastNum shl 11)
            lastNum = lastNum xor (lastNum shr 8)
            seedState[0] = seedState[1]
            seedState[1] = seedState[2]
            seedState[2] = seedState[3]
            seedState[3] = seedState[3] xor (seedState[3] shr 19) xor lastNum
            // Dividing by Int.MIN_VALUE and taking the absolute value maps the state into 0 to 1;
            // a state of exactly Int.MIN_VALUE gives 1.0.
            return abs(seedState[3] / Int.MIN_VALUE.toDouble())
        }

        // random HSL color converted to RGB
        fun nextColor(): Int {
            // Hue ranges 0 to 360, saturation 0.4 to 1.0, and lightness is the average of four
            // draws, so it ranges 0 to 1 and clusters near 0.5.
            val hue = floor(nextRandom() * 360).toFloat()
            val saturation = (nextRandom() * 60 + 40).toFloat() / 100f
            val lightness = (nextRandom() + nextRandom() + nextRandom() + nextRandom()).toFloat() * 25f / 100f

            // HSL to RGB: chroma is the spread between channels, realLightness is the smallest
            // channel, and x is the middle channel's share of chroma.
            val chroma =  (1 - abs((2 * lightness) - 1)) * saturation
            val realLightness = lightness - chroma * 0.5f
            val x = chroma * (1 - abs((hue / 60f) % 2 - 1))

            val r: Int
            val g: Int
            val b: Int

            // The 60 degree sector picks which channel gets chroma and which gets x. A hue of 360
            // arises only when nextRandom returns 1.0; it falls in sector 6, which is handled like
            // 5, and x = 0 there, which gives pure red like hue 0.
            when (hue.toInt() / 60) {
                0 -> {
                    r = Math.round(255 * (chroma + realLightness))
                    g = Math.round(255 * (x + realLightness))
                    b = Math.round(255 * realLightness)
                }

                1 -> {
                    r = Math.round(255 * (x + realLightness))
                    g = Math.round(255 * (chroma + realLightness))
                    b = Math.round(255 * realLightness)
                }

                2 -> {
                    r = Math.round(255 * realLightness)
                    g = Math.round(255 * (chroma + realLightness))
                    b = Math.round(255 * (x + realLightness))
                }

                3 -> {
                    r = Math.round(255 * realLightness)
                    g = Math.round(255 * (x + realLightness))
                    b = Math.round(255 * (chroma + realLightness))
                }

                4 -> {
                    r = Math.round(255 * (x + realLightness))
                    g = Math.round(255 * realLightness)
                    b = Math.round(255 * (chroma + realLightness))
                }

                5,
                6,
                    -> {
                    r = Math.round(255 * (chroma + realLightness))
                    g = Math.round(255 * realLightness)
                    b = Math.round(255 * (x + realLightness))
                }

                else -> {
                    r = 0
                    g = 0
                    b = 0
                }
            }

            // Clamping catches rounding that lands just outside 0 to 255.
            return Color.rgb(
                MathUtils.clamp(r, 0, 255),
                MathUtils.clamp(g, 0, 255),
                MathUtils.clamp(b, 0, 255),
            )
        }
    }

    /**
     * Each paint builds its own generator from the same seed, and each one takes a different color
     * of the same first three.
     */
    private val primaryPaint = Paint().apply {
        color = SeedColorGenerator(seed).baseColor
    }
    private val backgroundPaint = Paint().apply {
        color = SeedColorGenerator(seed).secondColor
    }
    private val accentPaint = Paint().apply {
        color = SeedColorGenerator(seed).thirdColor
    }

    private val matrixSize = 10

    // each row is mirrored around its center
    private val cellColors = buildList {
        // ceil(10 / 2) = 5 cells per half, so j = 0 writes columns 0 and 9, and j = 4 writes
        // columns 4 and 5.
        val cellsPerHalf = ceil(matrixSize / 2f).toInt()
        // This generator starts over from the seed, so it does not continue after the three colors
        // the paints used.
        val rng = SeedColorGenerator(seed)

        for (i in 0 until matrixSize * matrixSize) {
            // The grid is first filled with -1. With an even size, the mirrored writes replace
            // every entry.
            add(-1)
        }

        for (i in 0 until matrixSize) {
            for (j in 0 until cellsPerHalf) {
                // floor(r * 2.3) gives 0, 1 or 2; 2 occurs once r is about 0.87 or more.
                val srcColor = floor(rng.nextRandom() * 2.3).toInt()
                set(i * matrixSize + j, srcColor)
                set(i * matrixSize + (matrixSize - j - 1), srcColor)
            }
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, backgroundPaint)

        // sqrt(100) = 10 cells per row, so cellSize = width / 10. Height is not used, so the
        // square cells can fall short of the bottom or run past it.
        val cellSize = bounds.width().toFloat() / sqrt(cellColors.size.toFloat())
        cellColors.forEachIndexed { index, cellColor ->
            val x = index * cellSize % bounds.width()
            val y = floor(index * cellSize / bounds.width()) * cellSize
            // Cells valued 0 or -1 leave the background visible.
            val paint = when (cellColor) {
                1 -> primaryPaint
                2 -> accentPaint
                else -> return@forEachIndexed
            }

            canvas.drawRect(
                x,
                y,
                x + cellSize,
                y + cellSize,
                paint,
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        primaryPaint.alpha = alpha
        backgroundPaint.alpha = alpha
        accentPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        primaryPaint.colorFilter = colorFilter
        backgroundPaint.colorFilter = colorFilter
        accentPaint.colorFilter = colorFilter
    }
}

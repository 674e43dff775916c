/*
 * Turns an address string into a repeatable opaque color. It folds the characters into four hash
 * lanes, then uses those lanes as the state of a xorshift-style generator. The generator picks
 * hue, saturation and lightness in that fixed order, and the HSL result is converted to ARGB. No
 * outside state is read, so equal strings always give equal colors.
 */
package app.util4

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * Derives a stable color from an address string.
 */
object AddressColor {
    /**
     * Seeds four hash lanes from the address characters, then picks an HSL color
     * from a xorshift sequence and converts it to an opaque ARGB int.
     */
    fun colorFromAddress(address: String): Int {
        val s = LongArray(4)
        val modOff = 4
        val shiftLeft = 5
        for (i in address.indices) {
            val lane = i % modOff
            // Lane i % 4 gets char i, so chars 0, 4 and 8 all mix into lane 0. The shifted lane is
            // truncated to 32 bits before the untruncated lane and the code point are applied.
            s[lane] = (s[lane] shl shiftLeft).toInt() - s[lane] + Character.codePointAt(address, i)
        }
        (0 until modOff).forEach { s[it] = s[it].toInt().toLong() }
        // Each draw advances the shared state, so reordering these calls changes every color; a
        // draw of 0.5 gives hue 180, which becomes h = 0.5.
        val hue = floor(s.nextRandom() * 360)
        val sat = s.nextRandom() * 60 + 40
        // Summing four draws keeps lightness in roughly 0..100 but clusters it near 50.
        val lum = (s.nextRandom() + s.nextRandom() +
                s.nextRandom() + s.nextRandom()) * 25
        val h = hue.toFloat() % 360 / 360f
        val s1 = sat.toFloat() / 100f
        val l = lum.toFloat() / 100f
        // For l = 0.5 and s1 = 1, c = 1 and c1 = 0, which gives full-strength channels.
        val c = if (l < 0.5f) (1 + s1) * l else l + s1 - l * s1
        val c1 = 2 * l - c
        val r = max(0f, ColorMath.hueToChannel(c1, c, h + 1f / 3f))
        val g = max(0f, ColorMath.hueToChannel(c1, c, h))
        val b = max(0f, ColorMath.hueToChannel(c1, c, h - 1f / 3f))
        // Channels are clamped to 0..1 and scaled to 0..255, then packed as alpha 0xFF, red << 16,
        // green << 8 and blue.
        return (min(b, 1f) * 255).toInt() or
                ((min(r, 1f) * 255).toInt() shl 16) or
                0xFF000000.toInt() or
                ((min(g, 1f) * 255).toInt() shl 8)
    }

    /**
     * @return pseudo-random double, roughly in [0, 1]
     */
    private fun LongArray.nextRandom(): Double {
        // Rotates the four lanes and writes the new value into lane 3, mutating the array each
        // call.
        var x = this[0]
        val t = (x xor (x shl 11)).toInt()
        this[0] = this[1]
        this[1] = this[2]
        val ww = this[3]
        this[2] = ww
        x = ww
        this[3] = x xor (x shr 19) xor t.toLong() xor ((t shr 8).toLong())
        // The lanes stay in Int range, so this is at most 2^31 / (2^31 - 1) and can slightly
        // exceed 1.
        return abs(this[3]) / Int.MAX_VALUE.toDouble()
    }

    private object ColorMath {
        /**
         * The hue is first wrapped into 0..1. The channel rises from min over the first sixth,
         * stays at max until one half, then falls back to min at two thirds. For example, h = 0.1
         * gives min + 0.6 * (max - min).
         */
        fun hueToChannel(min: Float, max: Float, hue: Float): Float {
            var h = hue
            if (h < 0) h += 1f
            if (h > 1) h -= 1f
            if (6 * h < 1) return min + (max - min) * 6 * h
            if (2 * h < 1) return max
            return if (3 * h < 2) min + (max - min) * 6 * (2f / 3f - h) else min
        }
    }
}

/*
 * Maps a string key to one of seven rainbow colors by its hash, so the same key always gets the
 * same color.
 */
package app.util4

import android.content.Context
import app.common.ext.getCompatColor
import io.lanrerex.android.R
import kotlin.math.abs

object RainbowColors {
    val RAINBOW_COLORS = arrayOf(
        R.color.special_rainbow_blue,
        R.color.special_rainbow_emerald,
        R.color.special_rainbow_green,
        R.color.special_rainbow_indigo,
        R.color.special_rainbow_orange,
        R.color.special_rainbow_pink,
        R.color.special_rainbow_violet
    )

    fun pickRainbowColor(context:Context, key: String): Int {
        // hashCode % 7 lies in -6..6 and abs folds it into 0..6, so the index always stays within
        // the array.
        return context.getCompatColor(RAINBOW_COLORS[abs(key.hashCode() % RAINBOW_COLORS.size)])
    }
}

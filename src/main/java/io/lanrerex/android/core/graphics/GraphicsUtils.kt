/*
 * Declares native Bitmap routines implemented outside Kotlin: two blurs returning a Boolean and an
 * average-color query returning an Int.
 */
package io.lanrerex.android.core.graphics

import android.graphics.Bitmap

object GraphicsUtils {
    external fun blurBox(bitmap: Bitmap?, radius: Int, iterations: Int): Boolean
    external fun blurPixels(bitmap: Bitmap?, boxSize: Int, lastLineAsFirst: Boolean): Boolean
    external fun getAverageColor(bitmap: Bitmap?): Int
}

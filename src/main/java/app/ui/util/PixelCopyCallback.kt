/*
 * Turns a PixelCopy result into a callback: the given bitmap on SUCCESS, and null for any other
 * result code.
 */
package app.ui.util

import android.graphics.Bitmap
import android.view.PixelCopy

class PixelCopyCallback(
    private val callback: (Bitmap?) -> Unit,
    private val bitmap: Bitmap,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            callback(bitmap)
        } else {
            callback(null)
        }
    }
}

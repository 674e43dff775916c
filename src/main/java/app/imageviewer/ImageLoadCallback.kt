/*
 * Takes the full image load result: a null drawable is ignored; otherwise the dialog refits to it
 * and jumps straight to fitMatrix.
 */
package app.imageviewer

import android.graphics.drawable.Drawable
import app.common.ext.DrawableCallback

class ImageLoadCallback(private val dialog: ImageViewerDialog) : DrawableCallback {

    override fun onLoadStarted() {
    }

    override fun onImageReady(drawable: Drawable?) {
        if (drawable == null) return

        dialog.fitDrawable(drawable)

        dialog.imageView.imageMatrix = dialog.fitMatrix
    }
}

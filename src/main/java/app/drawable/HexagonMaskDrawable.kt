/*
 * Renders the wrapped drawable into an offscreen bitmap on each bounds change and keeps only the
 * pixels inside the hexagon mask. On every draw it paints the cached result. Nothing is drawn
 * until bounds of positive size have been set.
 */
package app.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import androidx.appcompat.content.res.AppCompatResources
import io.lanrerex.android.R

class HexagonMaskDrawable(context: Context, drawable: Drawable) : DrawableWrapper(drawable) {
    /**
     * The mask comes from resources, and the !! makes construction throw if the lookup returns
     * null.
     */
    private val maskDrawable = AppCompatResources.getDrawable(context, R.drawable.mask_hexagon)!!
    private var maskedBitmap: Bitmap? = null

    override fun draw(canvas: Canvas) {
        // The bitmap is drawn at 0,0 of the canvas and ignores the bounds offset.
        maskedBitmap?.let { bitmap ->
            canvas.drawBitmap(bitmap, 0f, 0f, null)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        drawable?.let { drawable: Drawable ->
            if (bounds.width() <= 0 || bounds.height() <= 0) return@let

            // The previous bitmap is recycled before a new one replaces it.
            maskedBitmap?.recycle()

            val srcBitmap = Bitmap.createBitmap(
                bounds.width(),
                bounds.height(),
                Bitmap.Config.ARGB_8888,
            )
            val srcBitmapCanvas = Canvas(srcBitmap)
            // The wrapped drawable's bounds are moved to start at 0,0 so that it fills the bitmap.
            drawable.setBounds(0, 0, srcBitmap.width, srcBitmap.height)
            drawable.draw(srcBitmapCanvas)
            srcBitmapCanvas.setBitmap(null)

            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                // SRC_IN keeps source pixels only where the destination, here the mask, already
                // has alpha, scaled by that alpha.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            }

            val targetBitmap = Bitmap.createBitmap(
                bounds.width(),
                bounds.height(),
                Bitmap.Config.ARGB_8888,
            )
            val canvas = Canvas(targetBitmap)
            maskDrawable.setBounds(0, 0, targetBitmap.width, targetBitmap.height)
            maskDrawable.draw(canvas)
            // The mask must be drawn first, because SRC_IN composites the source against what is
            // already in the bitmap.
            canvas.drawBitmap(srcBitmap, 0f, 0f, paint)

            maskedBitmap = targetBitmap
        }
    }
}

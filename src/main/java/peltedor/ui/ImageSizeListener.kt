/*
 * Passes a loaded bitmap's height-to-width ratio to the callback, or null when loading fails. Both
 * methods return false, so Glide still hands the result or the error on to the target as usual.
 */
package peltedor.ui

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageSizeListener(private val callback: (ratio: Float?) -> Unit) : RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        callback(null)
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val w = resource.width.toFloat()
        val h = resource.height.toFloat()
        // A bitmap 200 wide and 100 high gives 0.5, and a zero width gives null instead of
        // dividing by zero.
        callback(if (w != 0f) h / w else null)
        return false
    }
}

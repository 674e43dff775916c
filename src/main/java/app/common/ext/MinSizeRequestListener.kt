/*
 * Glide listener that setImage attaches when a minimum width or height is given. It vetoes a
 * result by returning true from onResourceReady, which tells Glide the result was handled.
 */
package app.common.ext

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Keeps the loaded drawable from being set on the target when it is smaller than the provided size
 */
class MinSizeRequestListener(
    private val minWidth: Int?,
    private val minHeight: Int?
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        cares: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // With a 100x100 minimum, a 120x80 drawable is rejected because 80 < 100, while a 120x150
        // drawable is shown.
        return resource.intrinsicWidth < (minWidth ?: Int.MAX_VALUE) ||
            resource.intrinsicHeight < (minHeight ?: Int.MAX_VALUE)
    }
}

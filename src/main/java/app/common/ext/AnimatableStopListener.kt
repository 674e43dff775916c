/*
 * Glide listener that restarts an animated drawable once its resource is delivered, and setImage
 * uses it on the thumbnail request. Returning false lets Glide set the resource on the target as
 * usual.
 */
package app.common.ext

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import app.util4.ThreadUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class AnimatableStopListener : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        (resource as? Animatable)?.apply {
            stop()
            // start runs on a later posted message, after the drawable has been stopped and handed
            // to the target.
            ThreadUtils.postDelayed(0L) { start() }
        }
        return false
    }

}

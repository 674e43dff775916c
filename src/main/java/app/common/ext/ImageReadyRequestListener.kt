/*
 * Glide listener that setImage attaches to remote loads. With animation off it keeps animated
 * drawables stopped, it can set a RatioImageView's ratio from the image, and it hands the drawable
 * to the callback. Both methods return false, so Glide still applies the result or the failure to
 * the target.
 */
package app.common.ext

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util4.ThreadUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.lanrerex.android.design.ratio.RatioImageView

class ImageReadyRequestListener(
    private val animate: Boolean,
    private val adjustRatio: Boolean,
    private val view: ImageView,
    private val callback: DrawableCallback?,
) : RequestListener<Drawable> {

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
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Stops again on the next posted message, after the view target has started the animation;
        // the first stop resets it before then.
        if (!animate) {
            (resource as? Animatable)?.apply {
                stop()
                ThreadUtils.postDelayed(0L) { stop() }
            }
        }
        if (adjustRatio && view is RatioImageView) {
            // The ratio is width over height, so a 300x200 drawable gives 1.5.
            view.ratio = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight
        }
        // Runs after the ratio update, so the callback sees the adjusted view.
        callback?.onImageReady(resource)
        return false
    }
}

package app.util4

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.Continuation

internal class FaviconRequestListener(
    private val owner: GlideFaviconLoader,
    callback: Continuation<GlideFaviconLoader.LoadState>,
) : RequestListener<Drawable> {

    private val callback: Continuation<GlideFaviconLoader.LoadState> = callback

    // minimum accepted icon size
    private val minWidth = 63
    /**
     * Icons smaller than 63×63 in either dimension are reported TOO_SMALL, though still shown.
     */
    private val minHeight = 63

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Report whether the loaded icon is large enough
        val result = if (resource.intrinsicWidth >= minWidth
            && resource.intrinsicHeight >= minHeight
        ) {
            GlideFaviconLoader.LoadState.LOADED
        } else {
            GlideFaviconLoader.LoadState.TOO_SMALL
        }
        // Every load outcome resumes the callback exactly once via the owner, in both success and
        // failure paths.
        owner.resume(callback, result)
        // Return false so that the target still receives the resource
        return false
    }

    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        val glideException = exception?.let {
            // Flattens the nested root causes so a 404 buried inside another failure is still
            // found.
            val causes = it.rootCauses
            causes.filterIsInstance<HttpException>().firstOrNull { cause ->
                cause.statusCode == 404
            }
        }
        // Only a 404 is treated as having no favicon; other HTTP errors and network failures count
        // as exceptions.
        val result = if (glideException != null) {
            // If HTTP code === 404, then we can assume that there is no Favicon for this domain
            GlideFaviconLoader.LoadState.NO_FAVICON
        } else {
            // Simply return that the resource was not loaded
            GlideFaviconLoader.LoadState.NOT_LOADED_EXCEPTION
        }
        owner.resume(callback, result)
        return false
    }
}

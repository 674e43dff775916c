package app.util4

import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation

internal class FaviconRequestListener(
    private val owner: ImageLoadResult,
    callback: Continuation<ImageLoadResult.LoadState>,
) : xa.f_2<Drawable> {

    private val callback: Continuation<ImageLoadResult.LoadState> = callback

    // minimum accepted icon size
    private val minWidth = 63
    /**
     * Icons smaller than 63×63 in either dimension are reported TOO_SMALL, though still shown.
     */
    private val minHeight = 63

    override fun b(
        resource: Drawable,
        model: Any,
        target: ya.j_2<Drawable>,
        dataSource: fa.a_2,
        isFirstResource: Boolean,
    ): Boolean {
        // Report whether the loaded icon is large enough
        val result = if (resource.intrinsicWidth >= minWidth
            && resource.intrinsicHeight >= minHeight
        ) {
            ImageLoadResult.LoadState.LOADED
        } else {
            ImageLoadResult.LoadState.TOO_SMALL
        }
        // Every load outcome resumes the callback exactly once via the owner, in both success and
        // failure paths.
        owner.resume(callback, result)
        // Return false so that the target still receives the resource
        return false
    }

    override fun a(exception: ha.r_2?, target: ya.j_2<Drawable>) {
        val glideException = exception?.let {
            val causes = ArrayList<Throwable>()
            // Flattens the nested root causes so a 404 buried inside another failure is still
            // found.
            ha.r_2.a(it, causes)
            causes.filterIsInstance<fa.e_2>().firstOrNull { cause ->
                cause.e == 404
            }
        }
        // Only a 404 is treated as having no favicon; other HTTP errors and network failures count
        // as exceptions.
        val result = if (glideException != null) {
            // If HTTP code === 404, then we can assume that there is no Favicon for this domain
            ImageLoadResult.LoadState.NO_FAVICON
        } else {
            // Simply return that the resource was not loaded
            ImageLoadResult.LoadState.NOT_LOADED_EXCEPTION
        }
        owner.resume(callback, result)
    }
}

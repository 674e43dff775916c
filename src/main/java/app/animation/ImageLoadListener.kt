/*
 * Tracks image load results for a view model using atomic counters. The first failure posts a
 * deferred action to the main thread. Successes are counted until every layer item has loaded;
 * then the counter resets and the ready callback fires.
 */
package app.animation

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import image.error.LoadError
import image.request.ImageLoadCallback
import image.source.ImageSource
import image.target.DataSource

internal class ImageLoadListener(private val owner: PeltedorViewModel) : ImageLoadCallback {

    override fun onLoadFailed(error: LoadError, dataSource: DataSource) {
        // Only the failure that brings the counter to 1 posts; this class never resets the
        // counter.
        if (owner.loadFailCount.incrementAndGet() == 1) {
            Handler(Looper.getMainLooper()).post(DeferredAction(0, owner))
        }
    }

    override fun onResourceReady(
        resource: Any?,
        model: Any?,
        dataSource: DataSource,
        imageSource: ImageSource,
        isFromCache: Boolean
    ): Boolean {
        val drawable = resource as Drawable
        // With 3 layer items, the third success resets the count to 0 and calls onImageReady.
        val loadedElementCount = owner.loadedCount.incrementAndGet()
        val imageElementCount = owner.peltedorLayer.items.size
        if (loadedElementCount == imageElementCount) {
            owner.loadedCount.set(0)
            owner.onImageReady.invoke()
        }
        return false
    }
}

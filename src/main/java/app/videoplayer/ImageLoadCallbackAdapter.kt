/*
 * Passes image-load results to the details view model. When a non-null drawable arrives and
 * details are loaded, it runs OnItemImageLoaded on the default dispatcher and stores the job as
 * the view model's scopeJob.
 */
package app.videoplayer

import android.graphics.drawable.Drawable
import app.common.ext.DrawableCallback
import io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsViewModel
import kotlinx.coroutines.Dispatchers

class ImageLoadCallbackAdapter(
    private val detailsHost: NftDetailsViewModel,
) : DrawableCallback {
    override fun onLoadStarted() {}

    override fun onImageReady(image: Drawable?) {
        val nftDetails = detailsHost.nftDetails
        if (nftDetails != null && image != null) {
            detailsHost.scopeJob =
                detailsHost.launchJob(dispatcher = Dispatchers.Default) {
                    OnItemImageLoaded(image, detailsHost, nftDetails).invoke()
                }
        }
    }

    /**
     * Equality and hash depend only on the view model, so two adapters for the same view model
     * count as the same callback.
     */
    override fun equals(other: Any?): Boolean = other is ImageLoadCallbackAdapter && other.detailsHost == detailsHost

    override fun hashCode(): Int = detailsHost.hashCode()
}

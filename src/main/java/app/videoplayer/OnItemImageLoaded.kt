/*
 * Handles a loaded item image. It works out the image's width-to-height ratio and average color,
 * and also its dominant palette color when no color is set yet. Each value is posted to the view
 * model's live data, and the ratio and dominant color are saved through the NFT repository for the
 * current network and selected wallet. The invoke method suspends, so it must be called from a
 * coroutine.
 */
package app.videoplayer

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.MutableLiveData
import androidx.palette.graphics.Palette
import app.nft2.NftDetailsUiItem
import io.lanrerex.android.core.graphics.GraphicsUtils
import io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsViewModel

class OnItemImageLoaded(
    private val drawable: Drawable, private val viewModel: NftDetailsViewModel,
    private val item: NftDetailsUiItem,
) {

    suspend operator fun invoke() {
        // Bitmap drawables reuse their bitmap, and any other drawable is drawn into a new bitmap
        // at its intrinsic size.
        val bitmap = if (drawable is BitmapDrawable) drawable.bitmap else {
            drawable.toBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight
            )
        }
        // Heights of 0 or 1 give a ratio of 1, so a 400x200 image gives 2.0 while a 400x1 image
        // gives 1.0.
        val contentRatio = when (drawable.intrinsicHeight) {
            0, 1 -> 1f
            else -> (drawable.intrinsicWidth / drawable.intrinsicHeight.toFloat())
        }
        viewModel.networkProvider.run {
            val tokenId = item.id
            val network = appSettingsRepository.getNetworkConfig()
            val userWallet = appSettingsRepository.getSelectedWalletAddress()!!
            nftRepository.updateAspectRatio(network, userWallet, tokenId, contentRatio)
        }
        (viewModel.contentRatioLiveData as MutableLiveData<Float?>).postValue(contentRatio)

        val averageColor = GraphicsUtils.getAverageColor(bitmap!!)
        (viewModel.messageLiveData as MutableLiveData<Int?>).postValue(averageColor)

        // The palette is built only while colorLiveData is empty. If the palette has no dominant
        // swatch, no color is posted or stored.
        if (viewModel.colorLiveData.value == null) {
            val dominantSwatch = Palette.from(bitmap).generate().dominantSwatch
            dominantSwatch?.run {
                viewModel.mutableColorLiveData.postValue(rgb)
                viewModel.networkProvider.run {
                    val tokenId = item.id
                    val network = appSettingsRepository.getNetworkConfig()
                    val userWallet = appSettingsRepository.getSelectedWalletAddress()!!
                    nftRepository.updateDominantColor(network, userWallet, tokenId, rgb)
                }
            }
        }
    }

}

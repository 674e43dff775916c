package app.nft.domain

import android.content.Context
import app.common.ext.resolveThemeColor
import app.common.ext.getScreenWidth
import app.model3.NftAsset
import app.model3.NftMedia
import ui.delegates.NftItem
import app.network.NetworkConfig
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image

class NftItemMapper(val context: Context) {

    /**
     * Converts a list asset into a grid item. chainId is set only when withChain is true.
     */
    fun mapAsset(nftAsset: NftAsset, withChain: Boolean, includeSale: Boolean): NftItem {
        // The network badge is shown only where NFTs of several networks mix.
        val networkDrawableRes = when {
            withChain -> NetworkConfig.lookup(nftAsset.chainId).drawableRes
            else -> null
        }
        // The main image prefers the thumbnail, then falls back to the preview and the image. The
        // placeholder is used only when all of them are null or empty.
        val contentImageUrl = nftAsset.imageThumbnailUrl?.takeIf { it.isNotEmpty() }
            ?: nftAsset.imagePreviewUrl?.takeIf { it.isNotEmpty() }
            ?: nftAsset.imageUrl
        return NftItem(
            id = nftAsset.id,
            image = when {
                contentImageUrl.isNullOrEmpty() -> {
                    Image.ofDrawableResAndTint(
                        drawableRes = R.drawable.ic_cover_image_48,
                        drawableTint = context.resolveThemeColor(R.attr.text_icons_gray_300)
                    )
                }

                else -> {
                    Image.ofUrls(
                        imageUrl = contentImageUrl,
                        thumbnailImageUrl = withImageSize(
                            subPixels = (context.getScreenWidth() / 2) / 4,
                            url = nftAsset.imageThumbnailUrl ?: nftAsset.imagePreviewUrl
                        )
                    )
                }
            },
            networkDrawableRes = networkDrawableRes,
            collectionName = nftAsset.collectionName,
            itemName = nftAsset.name,
            contentType = NftMedia.contentTypeOf(nftAsset),
            imageColor = nftAsset.contentColor,
            contentRatio = nftAsset.contentRatio,
            isClickable = true,
        )
    }

    /**
     * Rewrites the trailing number after the last "s" in the url. For example, "...=s250" with 135
     * becomes "...=s135". The url is returned unchanged when there is no "s" past the first
     * character or when the text after it is not an integer.
     */
    fun withImageSize(subPixels: Int, url: String?): String? {
        if (url.isNullOrEmpty()) {
            return url
        }
        // The size portion of the url follows its last "s"
        val offset = url.lastIndexOf("s") + 1
        if (offset <= 1) { return url }
        val sizePart = url.substring(offset)
        if (sizePart.toIntOrNull() == null) { return url }
        // Replace the size portion of url
        return StringBuilder()
            .append(url.substring(startIndex = 0, endIndex = offset))
            .append(subPixels.toString())
            .append(url.substring(url.length))
            .toString()
    }

    companion object {
        /**
         * This value is passed to getDimensionPixelSize in place of a dimension resource id.
         */
        const val NFT_IMAGE_SIZE_LARGE = 40
    }
}

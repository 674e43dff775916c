package app.nft.domain

import android.content.Context
import app.common.ext.getCompatColor
import app.common.ext.getScreenWidth
import app.model3.NftAsset
import app.model3.NftMedia
import ui.delegates.NftItem
import app.network.NetworkConfig
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image

class NftItemMapper(private val context: Context) {

    /**
     * Converts a list asset into a grid item. chainId is set only when withChain is true.
     */
    fun mapAsset(nftAsset: NftAsset, withChain: Boolean, includeSale: Boolean): NftItem {
        val chainId = when {
            withChain -> NetworkConfig.lookup(nftAsset.chainId).chainId
            else -> null
        }
        // This is true only when the image url, the token id and the animation url are all
        // non-blank.
        val isNftSuspicious = !nftAsset.imageUrl.isNullOrBlank() &&
            nftAsset.tokenId.isNotBlank() &&
            !nftAsset.animationUrl.isNullOrBlank()
        // The main image prefers content thumbnails, then falls back to preview urls. The
        // placeholder is used only when all of them are null or the chosen one is empty.
        val contentImageUrl = nftAsset.contentThumbnailUrl
            ?: nftAsset.thumbnailUrl
            ?: nftAsset.collectionThumbnailUrl
            ?: nftAsset.contentPreviewUrl
            ?: nftAsset.collectionPreviewUrl
        return NftItem(
            nftId = nftAsset.id,
            nftImage = when {
                contentImageUrl.isNullOrEmpty() -> {
                    Image.ofDrawableResAndTint(
                        drawableRes = R.drawable.ic_cover_image_48,
                        colorRes = context.getCompatColor(R.attr.text_icons_gray_300)
                    )
                }

                else -> {
                    Image.ofUrls(
                        contentImageUrl = contentImageUrl,
                        thumbnailImageUrl = withImageSize(
                            subPixels = (context.getScreenWidth() / 2) / 4,
                            url = when {
                                // The thumbnail order, thumbnail before content thumbnail, differs
                                // from the content order above.
                                nftAsset.thumbnailUrl != null -> nftAsset.thumbnailUrl
                                nftAsset.contentThumbnailUrl != null -> nftAsset.contentThumbnailUrl
                                else -> nftAsset.collectionThumbnailUrl
                            }
                        )
                    )
                }
            },
            chainId = chainId,
            assetTitle = nftAsset.name ?: "",
            assetDescription = nftAsset.description ?: "",
            contentType = NftMedia.contentTypeOf(nftAsset),
            priceDecimals = nftAsset.priceDecimals,
            priceTokenSubunit = nftAsset.priceTokenSubunit,
            enableModelDisplay = !includeSale || isNftSuspicious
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
        val s = url.substring(offset)
        if (s.toIntOrNull() == null) { return url }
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

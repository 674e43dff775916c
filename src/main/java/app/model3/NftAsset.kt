package app.model3

import java.math.BigDecimal

/**
 * An NFT of the wallet as the NFT repository hands it out (from the API or the cache).
 */
class NftAsset(
    val id: Long,
    val chainId: Int,
    val tokenId: String,
    val name: String?,
    val collectionSlug: String?,
    val collectionName: String?,
    val schemaName: String?,
    val contractAddress: String?,
    val imageUrl: String?,
    val imagePreviewUrl: String?,
    val imageThumbnailUrl: String?,
    val imageOriginalUrl: String?,
    val animationUrl: String?,
    val animationOriginalUrl: String?,
    val totalPrice: BigDecimal?,
    val contentRatio: Float?,
    val contentColor: Int?,
)

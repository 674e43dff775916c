package app.nft.entity

/**
 * One row of the NftAsset table: an NFT held by the wallet `address` on `chainId`.
 */
data class AssetEntity(
    val chainId: Int,
    val address: String,
    val id: Long,
    val tokenId: String,
    val collectionSlug: String?,
    val name: String?,
    val description: String?,
    val permalink: String?,
    val imageThumbnailUrl: String?,
    val imagePreviewUrl: String?,
    val imageUrl: String?,
    val imageOriginalUrl: String?,
    val animationUrl: String?,
    val animationOriginalUrl: String?,
    val contractAddress: String?,
    val contractSchema: String?,
    val lastSaleWeiString: String?,
    val lastSaleTokenDecimals: Int?,
    val lastSaleTokenSymbol: String?,
    val lastSaleNativeTokenPriceString: String?,
    val traits: String?,
    val creatorAddress: String?,
    val creatorName: String?,
    val creatorImageUrl: String?,
    val contentRatio: Float?,
    val contentColor: Int?,
    val provider: String?,
)

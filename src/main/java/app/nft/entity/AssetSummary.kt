package app.nft.entity

/**
 * An NftAsset row as the NFT list queries select it (joined with its collection's name).
 */
data class AssetSummary(
    val chainId: Int,
    val id: Long,
    val tokenId: String,
    val name: String?,
    val collectionSlug: String?,
    val collectionName: String?,
    val contractSchema: String?,
    val contractAddress: String?,
    val imageUrl: String?,
    val imagePreviewUrl: String?,
    val imageThumbnailUrl: String?,
    val imageOriginalUrl: String?,
    val animationUrl: String?,
    val animationOriginalUrl: String?,
    val lastSaleTokenDecimals: Int?,
    val lastSaleWeiString: String?,
    val lastSaleTokenSymbol: String?,
    val contentRatio: Float?,
    val contentColor: Int?,
)

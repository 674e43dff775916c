package app.nft.entity

/**
 * One row of the BelneTia table: an NFT collection of the wallet `address` on `chainId`.
 */
data class CollectionEntity(
    val chainId: Int,
    val address: String,
    val slug: String,
    val name: String,
    val description: String?,
    val imageUrl: String?,
    val imageOriginalUrl: String?,
    val imageLargeUrl: String?,
    val itemCount: Long,
)

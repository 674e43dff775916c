/*
 * Immutable holder of an NFT collection's chain id, name, symbol, icon URL and sort order.
 */
package app.model3

class NftCollectionInfo(
    val chainId: Int?,
    val name: String,
    val symbol: String?,
    val iconUrl: String?,
    val sortOrder: Int)

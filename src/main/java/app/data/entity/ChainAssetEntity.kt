/*
 * Pairs a chain ID with an asset address; as a plain class, instances compare by reference.
 */
package app.data.entity

class ChainAssetEntity (
    val chainId: Int,
    val assetAddress: String,
)

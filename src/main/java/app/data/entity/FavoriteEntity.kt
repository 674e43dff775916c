/*
 * Pairs a chain ID with an asset address; data-class equality compares both fields.
 */
package app.data.entity

data class FavoriteEntity(
    val chainId: Int,
    val assetAddress: String,
)

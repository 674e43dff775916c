/*
 * Holds a chain ID, a price string and a token address with value-based equality.
 */
package app.data.entity

data class AlbeRioEntity(
    val chainID: Int,
    val price: String,
    val tokenAddress: String,
)

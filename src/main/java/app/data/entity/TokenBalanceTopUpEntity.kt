/*
 * Pairs a wallet address with a chain ID under data-class value equality.
 */
package app.data.entity

data class TokenBalanceTopUpEntity(
    val walletAddress: String,
    val chainId: Int,
)

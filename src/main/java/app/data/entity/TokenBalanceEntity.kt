/*
 * Holds one token's balance and allowance as strings, keyed by token, wallet and chain.
 */
package app.data.entity

data class TokenBalanceEntity(
    val tokenAddress: String,
    val walletAddress: String,
    val chainID: Int,
    val balance: String,
    val allowance: String,
    val isTracked: Boolean,
)

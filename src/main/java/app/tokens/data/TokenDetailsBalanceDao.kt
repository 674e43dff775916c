package app.tokens.data

import app.portfolio.model.TokenBalanceDetails

/**
 * The TokenDetailsBalance table (implemented by TokenDetailsBalanceDaoImpl).
 */
interface TokenDetailsBalanceDao {
    suspend fun insertBalance(balance: TokenBalanceDetails)

    suspend fun getBalance(chainId: Int, tokenAddress: String, walletAddress: String): TokenBalanceDetails?
}

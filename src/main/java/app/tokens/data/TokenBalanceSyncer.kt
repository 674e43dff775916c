package app.tokens.data

import app.portfolio.model.PnlTokenEntity
import app.portfolio.model.PortfolioRoi
import crypto.signature.ChartPeriod
import kotlinx.coroutines.flow.Flow

interface TokenBalanceSyncer {

    fun observeTokenBalances(
        wallets: ArrayList<String>,
        chainId: Int,
        period: ChartPeriod,
    ): Flow<List<PnlTokenEntity>>

    suspend fun getTokenBalances(
        wallets: List<String>,
        chainId: Int,
        period: ChartPeriod,
    ): List<PnlTokenEntity>

    fun observeTokens(
        wallets: ArrayList<String>,
        period: ChartPeriod
    ): Flow<List<PortfolioRoi>>

    suspend fun fetchTokens(
        wallets: List<String>,
        period: ChartPeriod
    ): List<PortfolioRoi>

    suspend fun fetchTokensByChain(
        wallets: List<String>,
        chainId: Int
    ): List<PortfolioRoi>

    suspend fun fetchTokenBalances(
        accounts: List<String>
    ): Map<String, List<PnlTokenEntity>>

    suspend fun deleteTokens(tokens: List<PortfolioRoi>)
    suspend fun insertTokens(tokens: List<PnlTokenEntity>)

    suspend fun clearTokenBalances(addresses: List<String>)

    /**
     * Clears balances per address before deleting the tokens, so both steps see the same set.
     * Example: addresses A, B, A become [A, B].
     */
    suspend fun removeTokens(tokens: List<PortfolioRoi>) {
        // distinct addresses in first-seen order
        val addresses = tokens.mapTo(LinkedHashSet()) { it.address }.toList()
        clearTokenBalances(addresses)
        deleteTokens(tokens)
    }
}

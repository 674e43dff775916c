package balances.dao

import app.data.entity.TokenBalanceTopUpEntity

/**
 * The TokenBalanceTopUp table: chains of a wallet whose balances were all zero at the last fetch
 * (implemented by TopUpDaoImpl).
 */
interface TokenBalanceTopUpDao {
    fun insertBalance(entity: TokenBalanceTopUpEntity)

    /** The rowid of the wallet's row for the chain, 0 when there is none. */
    suspend fun getTokenBalances(chainId: Int, walletAddress: String): Long

    /** Deletes the wallet's row for the chain. */
    suspend fun getTokenBalancesPaged(chainId: Int, walletAddress: String)
}

/*
 * Declares the Room queries over the BalancesAllowances table, which holds a balance, allowance
 * and tracked flag for each token, wallet and chain. Reads are Flows filtered by wallet, by wallet
 * and chain, or by all three, and writes insert with REPLACE on conflict.
 */
package balances.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.data.entity.TokenBalanceEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BalanceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceAll(list: List<TokenBalanceEntity>)

    /**
     * Deletes the wallet's rows on chainIds and then inserts list, so rows on other chains stay.
     * The cast requires the instance to be BalanceDaoImpl.
     */
    @Transaction
    suspend fun replaceAllForWallet(
        list: List<TokenBalanceEntity>,
        chainIds: ArrayList<Int> = arrayListOf(),
        walletAddress: String
    ) {

        (this as BalanceDaoImpl).replaceWalletBalances(
            walletAddress = walletAddress,
            chainIds = chainIds,
        )
        replaceAll(list)
    }

    @Query("SELECT * FROM BalancesAllowances WHERE walletAddress = :walletAddress")
    fun observeBalances(walletAddress: String): Flow<List<TokenBalanceEntity>?>

    @Query("SELECT * FROM BalancesAllowances WHERE walletAddress = :walletAddress and chainID = :chainId")
    fun observeChainBalances(chainId: Int, walletAddress: String): Flow<List<TokenBalanceEntity>?>

    @Query("SELECT * FROM BalancesAllowances WHERE tokenAddress = :tokenAddress and chainID = :chainId and walletAddress = :walletAddress")
    fun observeBalance(
        chainId: Int,
        walletAddress: String,
        tokenAddress: String,
    ): Flow<TokenBalanceEntity?>
}

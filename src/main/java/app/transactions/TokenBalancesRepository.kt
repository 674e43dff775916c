package app.transactions

import app.data.entity.ApprovalEntity
import app.data.entity.TokenBalanceEntity
import app.network.NetworkConfig
import io.lanrerex.android.data.entities.token.TokenModel
import kotlinx.coroutines.flow.Flow
import model.AssetTab

/**
 * Token balances and allowances of the wallets, fetched per chain and stored locally
 * (implemented by TokenBalancesRepositoryImpl).
 */
interface TokenBalancesRepository {
    fun observeChainBalances(chainId: Int, tokenAddress: String, address: String): Flow<TokenBalanceEntity?>

    fun observeWalletBalances(walletAddress: String): Flow<List<TokenBalanceEntity>?>

    /** The oldest balance update of the wallet over all networks, 0 while one was never fetched. */
    fun getOldestLastUpdate(walletAddress: String): Long

    fun getLastUpdate(chainId: Int, walletAddress: String): Long

    suspend fun fetchAndStore(
        walletAddress: String,
        chains: List<NetworkConfig>,
        approvals: List<ApprovalEntity>,
        tokens: Map<Int, List<String>>,
    )

    suspend fun fetchBalancesForToken(
        walletAddress: String,
        chain: NetworkConfig,
        approval: ApprovalEntity,
        tokens: List<String>,
    )

    fun observeTokenBalance(chain: NetworkConfig, walletAddress: String?): Flow<List<TokenBalanceEntity>?>

    suspend fun fetchCustomBalances(
        chainId: Int,
        spenderAddress: String,
        walletAddress: String,
        tokens: List<String>,
    ): List<TokenBalanceEntity>

    /**
     * The tab's assets: the wallet's tokens on the tab's network (all networks when none) that
     * hold a balance, and the coins; the largest value in the app currency first.
     */
    fun observeAssets(tab: AssetTab): Flow<List<TokenModel>>
}

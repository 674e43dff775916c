package backup.api

import app.data.entity.ApprovalEntity
import app.network.NetworkConfig
import app.spender.repository.SpenderNameFlow
import kotlinx.coroutines.flow.Flow

/**
 * The token spenders known per network: observed, refreshed from the server and looked up by
 * chain.
 */
interface SpenderRepository {
    fun observeBookmarks(): Flow<List<ApprovalEntity>>

    fun exportCustomTokens(networkConfig: NetworkConfig): SpenderNameFlow

    suspend fun updateSpenders()

    suspend fun restoreWallets(chainId: Int): ApprovalEntity?
}

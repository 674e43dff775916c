package app.approval

import app.data.entity.ApprovalEntity
import kotlinx.coroutines.flow.Flow

/**
 * The Spenders table: the swap router (spender) address per chain (implemented by SpenderDao).
 */
interface ApprovalDao {
    fun observeAllApprovals(): Flow<List<ApprovalEntity>>

    fun observeByChain(chainId: Int): Flow<List<ApprovalEntity>>

    suspend fun insert(item: ApprovalEntity)

    suspend fun insertAll(item: List<ApprovalEntity>)

    /** The stored spender of the chain (a SELECT, despite the name). */
    suspend fun deleteByChain(chainId: Int): ApprovalEntity?

    /** The chain ids that have a stored spender (a SELECT, despite the name). */
    suspend fun deleteAll(): List<Int>
}

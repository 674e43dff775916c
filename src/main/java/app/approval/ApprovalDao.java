package app.approval;

import app.data.entity.ApprovalEntity;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.Flow;

/**
 * Approval persistence; the write methods suspend through their continuation.
 */
public interface ApprovalDao {
    Object deleteAll(ApprovalWriteContinuation continuation);

    Object deleteByChain(int chainId, ContinuationImpl continuationImpl);

    Object insert(ApprovalEntity approvalEntity, ApprovalWriteContinuation continuation);

    Object insertAll(List list, ApprovalBatchContinuation continuation);

    Flow<List<ApprovalEntity>> observeAllApprovals();

    Flow<List<ApprovalEntity>> observeByChain(int chainId);
}

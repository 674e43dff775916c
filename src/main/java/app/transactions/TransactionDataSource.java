package app.transactions;

import app.data.entity.ApprovalEntity;
import app.data.entity.TokenBalanceEntity;
import app.network.NetworkConfig;
import app.wallet.usecase.TokenBalancesContinuation;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Data source for transactions, balances and approvals; methods taking a Continuation are suspend
 * functions seen from Java.
 */
public interface TransactionDataSource {

    long getLatestNonce(String address);

    /**
     * Observe transactions by chain, account and token type
     */
    Flow observeTransactions(int chainId, String account, String token);

    /**
     * Observe balances by account
     */
    Flow<List<TokenBalanceEntity>> observeBalances(String account);

    /**
     * @param chainId - chain id
     * @param account - current chain address
     * @param token   - token type to fetch
     * @param hashes  - list of already fetched hashes
     */
    Serializable fetchTransactions(int chainId, String account, String token, List hashes, Continuation continuation);

    /**
     * @param chainId - chain id
     * @param account - current chain address
     */
    long getPendingCount(int chainId, String account);

    /**
     * Suspends; prevSpenders is keyed by integer, one list of spender strings per key.
     */
    Object saveApprovals(String account, List<? extends NetworkConfig> networks, List<ApprovalEntity> approvals, Map<Integer, ? extends List<String>> prevSpenders, Continuation<? super Unit> continuation);


    /**
     * Observe approvals by network and account
     */
    Flow observeApprovals(NetworkConfig network, String account);

    /**
     * Suspends, resuming through the given TokenBalancesContinuation.
     */
    Object deleteApproval(String account, NetworkConfig network, ApprovalEntity approval, List tokenBalances, TokenBalancesContinuation continuation);
}

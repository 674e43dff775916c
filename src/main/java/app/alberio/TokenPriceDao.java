package app.alberio;

import app.data.entity.AlbeRioEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Data access for cached token prices keyed by chain id and token address; each suspend method
 * takes its Continuation as the last argument.
 */
public interface TokenPriceDao {
    Flow observeTokenPrice(int chainId, String address);

    Flow<List<AlbeRioEntity>> observeTokensByChain(int chainId);

    Flow<List<AlbeRioEntity>> observeAllTokens();

    Object getTokenPrice(int chainId, String address, Continuation continuation);

    Object deleteTokens(int chainId, List addresses, Continuation continuation);

    Object clearTokens(Continuation<? super Unit> continuation);

    Object insertTokens(List entities, Continuation continuation);
}

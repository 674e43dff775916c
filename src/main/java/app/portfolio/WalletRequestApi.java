/*
 * Mixes Kotlin suspend calls, which take a raw Continuation and return Object or Serializable,
 * with plain calls that return at once. The plain calls are fetchList, fetchItems and fetchItem.
 * Several of them take a ChartPeriod and an optional page number.
 */
package app.portfolio;

import kotlin.coroutines.Continuation;

import app.portfolio.impl.PnlByTokensFlow;
import app.portfolio.impl.RoiPercentFlow;

import crypto.signature.ChartPeriod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public interface WalletRequestApi {
    Object fetchProfile(String chainIds, Continuation continuation);

    /**
     * This call takes no continuation, so it returns its raw ArrayList directly rather than
     * suspending.
     */
    ArrayList fetchList(String queryParams, Integer pageNumber, ChartPeriod chartPeriod);

    RoiPercentFlow fetchItems(ArrayList tokenSlugs, Integer chainCount, ChartPeriod period);

    PnlByTokensFlow fetchItem(String queryParams, Integer pageNumber, ChartPeriod chartPeriod);

    Serializable fetchBatch(List chainIds, Integer pageNumber, ChartPeriod chartPeriod, Continuation continuation);

    Object fetchStatus(String tokenAddress, Continuation continuation);

    Object fetchHistory(String slugParams, Integer chainId, Continuation continuation);
}

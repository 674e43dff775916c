/*
 * Streams TokenBalanceDetails for a chain id, coin id and time-frame string.
 */
package app.portfolio;

import kotlinx.coroutines.flow.Flow;

import app.portfolio.model.TokenBalanceDetails;

public interface TokenChartSource {
    Flow<TokenBalanceDetails> chartFlow(int chainId, String coinId, String timeFrame);
}

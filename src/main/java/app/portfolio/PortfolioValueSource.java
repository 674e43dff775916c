package app.portfolio;

import kotlinx.coroutines.flow.Flow;

import app.portfolio.model.TokenPerformance;

/**
 * Streams performance values for one token on one network.
 */
public interface PortfolioValueSource {
    Flow<TokenPerformance> valueFlow(int chainId, String tokenAddress, String network);
}

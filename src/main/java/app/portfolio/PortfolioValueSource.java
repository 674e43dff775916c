package app.portfolio;

import kotlinx.coroutines.flow.Flow;

import performance.TokenPerformance;

/**
 * Streams a wallet's performance values for one token on one network.
 */
public interface PortfolioValueSource {
    Flow<TokenPerformance> valueFlow(int chainId, String tokenAddress, String walletAddress);
}

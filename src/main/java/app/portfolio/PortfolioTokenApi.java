/*
 * Describes two Kotlin suspend calls that fetch a token's chart and price for a chain id, token
 * address, network string and ChartInterval. Each call can fail with EmptyResponseApiException or
 * IOException.
 */
package app.portfolio;

import kotlin.coroutines.Continuation;

import io.lanrerex.android.data.entities.ChartInterval;
import io.lanrerex.android.data.model.exceptions.EmptyResponseApiException;
import io.lanrerex.android.data.portfolio.api.model.PortfolioTokenPriceResponse;
import io.lanrerex.android.data.portfolio.api.model.PortfolioValueByTokenChartResponse;

import java.io.IOException;

public interface PortfolioTokenApi {
    /**
     * The result arrives through the continuation. The Object return is either the
     * PortfolioValueByTokenChartResponse or Kotlin's coroutine-suspended marker.
     */
    Object fetchTokenChart(int chainId, String tokenAddress, String network, ChartInterval interval, Continuation<? super PortfolioValueByTokenChartResponse> continuation) throws EmptyResponseApiException, IOException;

    /**
     * This call takes the same arguments as fetchTokenChart but completes with a
     * PortfolioTokenPriceResponse.
     */
    Object fetchTokenPrice(int chainId, String tokenAddress, String network, ChartInterval interval, Continuation<? super PortfolioTokenPriceResponse> continuation) throws EmptyResponseApiException, IOException;
}

package app.portfolio;

import kotlin.coroutines.Continuation;

import io.lanrerex.android.data.entities.ChartInterval;
import io.lanrerex.android.data.portfolio.api.PortfolioOverviewResponse;
import io.lanrerex.android.data.portfolio.api.model.PortfolioValueDot;

import java.util.List;

/**
 * Portfolio data keyed by address, optional chain id and chart interval.
 */
public interface PortfolioDataSource {

    void refresh(String address, Integer chainId, ChartInterval interval);

    boolean hasCache(String address, Integer chainId, ChartInterval interval);

    /**
     * Suspend-style method: returns the result or a suspension marker and resumes through the
     * continuation.
     */
    Object fetchOverview(String address, Integer chainId, ChartInterval interval,
                         Continuation<? super PortfolioOverviewResponse> continuation);

    Object fetchValueDots(String address, Integer chainId, ChartInterval interval,
                          Continuation<? super List<PortfolioValueDot>> continuation);
}

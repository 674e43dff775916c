package app.tokens.db;

import io.lanrerex.android.data.entities.ChartInterval;

import app.chart2.ChartRequest;

import chart.data.ChartDataContinuation;

import chart.points.TokenDetails;
import kotlin.Unit;
import kotlin.coroutines.Continuation;


/**
 * Every operation takes its continuation as the last argument and returns Object rather than a
 * typed result.
 */
public interface TokenDetailsLocalDataSource {
   Object insertToken(TokenDetails token, Continuation<? super Unit> continuation);

   Object insertTokens(ChartRequest request, ChartDataContinuation continuation);

   Object loadChart(int chainId, String address, ChartInterval interval, ChartDataContinuation continuation);

   Object loadChartHistory(int chainId, String address, ChartInterval interval, ChartDataContinuation continuation);

   Object loadPrice(int chainId, String address, PriceContinuation continuation);
}

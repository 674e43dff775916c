package app.tokens.db;

import io.lanrerex.android.data.entities.ChartInterval;

import app.chart2.ChartRequest;

import chart.data.ChartDataContinuation;

import chart.points.TokenDetails;

import v70.c0_2;

/**
 * Every operation takes its continuation as the last argument and returns Object rather than a
 * typed result.
 */
public interface TokenDetailsLocalDataSource {
   Object insertToken(TokenDetails token, a80.d_2<? super c0_2> continuation);

   Object insertTokens(ChartRequest request, ChartDataContinuation continuation);

   Object loadChart(int chainId, String address, ChartInterval interval, ChartDataContinuation continuation);

   Object loadChartHistory(int chainId, String address, ChartInterval interval, ChartDataContinuation continuation);

   Object loadPrice(int chainId, String address, PriceContinuation continuation);
}

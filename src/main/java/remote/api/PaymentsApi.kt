/*
 * Retrofit endpoints for buying tokens with fiat: currency metadata, supported tokens and a quote
 * for a given amount.
 */
package remote.api

import io.lanrerex.android.data.model.buy.FiatAggregationRate
import io.lanrerex.android.data.model.buy.FiatAggregationTokenResponse
import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity

import retrofit2.http.GET
import retrofit2.http.Query

interface PaymentsApi {

    @GET("payments/fiat-currencies-meta")
    suspend fun getFiatCurrencies(): List<FiatCurrencyMetadataEntity>

    /**
     * A List query parameter repeats its key once per element, so providers a and b give
     * enabled[]=a&enabled[]=b; encoded = true sends the values without further URL-encoding.
     */
    @GET("payments/tokens")
    suspend fun getTokens(
        @Query("enabled[]", encoded = true) enabledProviders: List<String>
    ): FiatAggregationTokenResponse

    /**
     * Amount, tickers, chain, address, locale and requestId all travel as query parameters
     * alongside the same repeated enabled[] list as getTokens.
     */
    @GET("payments/quotes")
    suspend fun getQuote(
        @Query("amount") fiatAmount: Double,
        @Query("from") fiatTicker: String,
        @Query("to") tokenTicker: String,
        @Query("chainId") chainId: Int,
        @Query("address") address: String,
        @Query("countryCode") countryCode: String,
        @Query("lang") langCode: String,
        @Query("requestId") requestId: String,
        @Query("enabled[]", encoded = true) enabledProviders: List<String>
    ): FiatAggregationRate
}

/*
 * Retrofit interface to a remote history service, covering paged wallet history, per-event
 * details, the tokens a wallet holds, the supported chains and sample data. Every call is a
 * suspend function, so it must run inside a coroutine. Retrofit leaves a nullable query parameter
 * out of the request when its value is null.
 */
package io.lanrerex.android.data.history.impl

import io.lanrerex.android.data.entities.token.RawTokenWithTags
import io.lanrerex.android.data.history.api.model.HistoryListResponse
import io.lanrerex.android.data.history.impl.model.SupportedChainsResponse
import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse
import kotlinx.serialization.Serializable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HistoryApi {
    /**
     * Returns one page of a wallet's events. fromTimeMs and limit set the page, lang and the two
     * separators shape formatted text, and tokenAddress or chainId narrow the list.
     */
    @GET("history/{address}")
    suspend fun getHistory(
        @Path("address") address: String,
        @Query("from_time_ms") fromTimeMs: Long?,
        @Query("limit") limit: Int?,
        @Query("lang") lang: String?,
        @Query("dec_sep") decimalsSeparator: String?,
        @Query("th_sep") thousandsSeparator: String?,
        @Query("token_address") tokenAddress: String?,
        @Query("chain_id") chainId: Int?,
    ): HistoryListResponse

    /**
     * Both the wallet and the event id go into the path, and the same three formatting parameters
     * apply as for the list.
     */
    @GET("history/{address}/details/{event_id}")
    suspend fun getHistoryDetails(
        @Path("address") walletAddress: String,
        @Path("event_id") eventId: String,
        @Query("lang") lang: String?,
        @Query("dec_sep") decimalsSeparator: String?,
        @Query("th_sep") thousandsSeparator: String?,
    ): HistoryDetailsResponse

    @GET("history/{address}/tokens")
    suspend fun getTokens(
        @Path("address") address: String,
        @Query("chain_id") chainId: Int?,
    ): TokensResponse

    @GET("history/chains")
    suspend fun getSupportedChains(): SupportedChainsResponse

    /**
     * The example endpoints take no wallet address, unlike the calls above.
     */
    @GET("history/examples")
    suspend fun getExamples(): List<HistoryListResponse.ViewItem>

    @GET("history/examples/details/{event_id}")
    suspend fun getExampleDetails(@Path("event_id") eventId: String): HistoryDetailsResponse

    /**
     * Matches a JSON body that holds a single tokens array.
     */
    @Serializable
    class TokensResponse(val tokens: List<RawTokenWithTags>)
}

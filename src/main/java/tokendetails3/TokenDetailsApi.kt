/*
 * Declares Retrofit suspend endpoints for token details and interval chart data. Each endpoint is
 * keyed by chain id, and some variants add an address path segment; callers must invoke them from
 * a coroutine.
 */
package tokendetails3

import io.lanrerex.android.feature.token_details.impl.data.model.ChartDataResponse
import io.lanrerex.android.feature.token_details.impl.data.model.TokenDetailsInfoDataResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TokenDetailsApi {

    @GET("details/{chainId}")
    suspend fun getTokenDetails(@Path("chainId") chainId: Int): TokenDetailsInfoDataResponse

    /**
     * When fromTime is null, Retrofit leaves the from_time query parameter out of the request.
     */
    @GET("charts/interval/{chainId}")
    suspend fun getChartData(@Path("chainId") chainId: Int, @Query("interval") interval: String, @Query("from_time") fromTime: Long?): ChartDataResponse

    @GET("details/{chainId}/{contractAddress}")
    suspend fun getTokenDetailsByAddress(@Path("chainId") chainId: Int, @Path("contractAddress") contractAddress: String): TokenDetailsInfoDataResponse

    @GET("charts/interval/{chainId}/{tokenAddress}")
    suspend fun getChartDataByAddress(@Path("chainId") chainId: Int, @Path("tokenAddress") contractAddress: String, @Query("interval") interval: String, @Query("from_time") fromTime: Long?): ChartDataResponse
}

package app.fusion.api

import kotlinx.serialization.json.JsonObject
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.math.BigInteger

/**
 * The Fusion quoter of the wallet host (FusionQuoterRepositoryImpl reads both answers as text):
 * a quote with its auction presets, and the order built from a quote for signing.
 */
interface FusionApi {

    @GET("quoter/v1/{chainId}/quote")
    suspend fun getQuotes(
        @Path("chainId") chainId: Int,
        @Query("walletAddress") walletAddress: String,
        @Query("fromTokenAddress") fromTokenAddress: String,
        @Query("toTokenAddress") toTokenAddress: String,
        @Query("amount") amount: BigInteger,
        @Query("preset") preset: String?,
        @Query("isPermit2") isPermit2: Boolean,
        @Query("enableEstimate") enableEstimate: Boolean,
    ): ResponseBody

    @POST("quoter/v1/{chainId}/build")
    suspend fun buildOrder(
        @Path("chainId") chainId: Int,
        @Query("walletAddress") walletAddress: String,
        @Query("fromTokenAddress") fromTokenAddress: String,
        @Query("toTokenAddress") toTokenAddress: String,
        @Query("amount") amount: BigInteger,
        @Query("receiver") receiver: String,
        @Query("refundAddress") refundAddress: String,
        @Query("permit") permit: String,
        @Body quoteJson: JsonObject,
    ): ResponseBody
}

/*
 * Retrofit endpoints for swap data on a chain chosen through the path. getQuote returns a RawQuote
 * and getSwap a RawSwap for a source and destination token. Both take the same amount, protocols
 * and gas-fee parameters.
 */
package remote.api

import io.lanrerex.android.data.remote.response.swap.RawQuote
import io.lanrerex.android.data.remote.response.swap.RawSwap

import java.math.BigDecimal
import java.math.BigInteger

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SwapApi {

    /**
     * Nullable parameters passed as null are left out of the request URL, so protocols, sender,
     * permit and the three gas-fee values are sent only when given.
     */
    @GET("{chainId}/swap")
    suspend fun getSwap(
        @Path("chainId") networkChainId: Int,
        @Query("amount") amount: BigDecimal,
        @Query("src") fromTokenAddress: String,
        @Query("dst") toTokenAddress: String,
        @Query("protocols") liquiditySources: String?,
        @Query("from") fromAddress: String?,
        @Query("slippage") slippage: Float,
        @Query("allowPartialFill") allowPartialFill: Boolean,
        @Query("disableEstimate") disableEstimate: Boolean,
        @Query("permit") permit: String?,
        @Query("gasPrice") gasPrice: BigInteger?,
        @Query("maxFeePerGas") maxFee: BigInteger?,
        @Query("maxPriorityFeePerGas") maxPriorityFee: BigInteger?,
    ): RawSwap

    /**
     * Unlike getSwap it takes no sender, slippage, fill or permit options, and includeGas is
     * always sent because it is a non-null Boolean.
     */
    @GET("{chainId}/quote")
    suspend fun getQuote(
        @Path("chainId") networkChainId: Int,
        @Query("amount") amount: BigDecimal,
        @Query("src") fromTokenAddress: String,
        @Query("dst") toTokenAddress: String,
        @Query("protocols") liquiditySources: String?,
        @Query("gasPrice") gasPrice: BigInteger?,
        @Query("maxFeePerGas") maxFee: BigInteger?,
        @Query("maxPriorityFeePerGas") maxPriorityFee: BigInteger?,
        @Query("includeGas") includeGas: Boolean
    ): RawQuote
}

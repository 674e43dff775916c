/*
 * Declares Retrofit endpoints that fetch a wallet's token balances and allowances for a spender on
 * one chain, each returning a map from a string key to RawBalance.
 */
package app.balances2

import io.lanrerex.android.data.balances.impl.model.CustomTokenBalancesBody
import io.lanrerex.android.data.balances.impl.model.RawBalance
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BalancesApi {
    /**
     * POST variant: the chain id, spender and wallet fill the URL path, and
     * CustomTokenBalancesBody is sent as the request body.
     */
    @Suppress("LongParameterList")
    @POST("{chainId}/allowancesAndBalances/{spender}/{walletAddress}")
    suspend fun getAllowancesAndBalances(
        @Path("chainId") chainId: Int,
        @Path("spender") spender: String,
        @Path("walletAddress") walletAddress: String,
        @Body body: CustomTokenBalancesBody,
    ): Map<String, RawBalance>

    /**
     * GET variant with no body. The wallet travels as the wallet query parameter instead of as a
     * path segment.
     */
    @Suppress("LongParameterList")
    @GET("{networkCode}/balancesAndAllowancesShort/{spender}")
    suspend fun getBalancesAndAllowancesShort(
        @Path(value = "networkCode") networkCode: Int,
        @Path(value = "spender") spender: String,
        @Query(value = "wallet") walletAddress: String,
    ): Map<String, RawBalance>

}

/*
 * Retrofit endpoint that looks up one transaction by hash, with both the chain id and the hash
 * placed in the URL path.
 */
package remote.api

import io.lanrerex.android.data.remote.response.rabbit_hole.RabbitHoleTxResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface RabbitHoleApi {

    @GET("{chainId}/tx/{txHash}")
    suspend fun getTransaction(@Path("chainId") chainId: Int, @Path("txHash") txHash: String): RabbitHoleTxResponse
}

/*
 * Declares the per-network token list endpoints for Retrofit, with the network id filling the
 * first path segment of each.
 */
package app.tokens.api

import io.lanrerex.android.data.entities.token.RawTokenWithTags
import io.lanrerex.android.data.tokens.impl.model.CustomTokensRequest
import io.lanrerex.android.data.tokens.impl.model.RawTokenList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TokenListApi {
    @GET("{networkId}/token-list")
    suspend fun getTokenList(@Path("networkId") networkId: Int): RawTokenList

    /**
     * Addresses are sent as given rather than URL-encoded by Retrofit, and a null value leaves the
     * query parameter out.
     */
    @GET("{networkId}/custom")
    suspend fun getCustomTokens(
        @Path("networkId") networkId: Int,
        @Query("addresses", encoded = true) customTokenAddresses: String?
    ): Map<String, RawTokenWithTags>

    /**
     * Uses the same path as getCustomTokens but posts a request body; both answer with tokens
     * keyed by string.
     */
    @POST("{networkId}/custom")
    suspend fun addCustomTokens(
        @Path("networkId") networkId: Int,
        @Body body: CustomTokensRequest
    ): Map<String, RawTokenWithTags>
}

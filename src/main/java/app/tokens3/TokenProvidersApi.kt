/*
 * Retrofit endpoint that fetches token provider entries for one network id, placed in the request
 * path.
 */
package app.tokens3

import io.lanrerex.android.data.token_providers.impl.model.TokenProvidersResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface TokenProvidersApi {
    @GET("{networkId}/providers")
    suspend fun getProviders(@Path("networkId") networkId: Int): List<TokenProvidersResponse>
}

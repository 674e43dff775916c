/*
 * Retrofit endpoints for looking up tokens on a chain, either by text search or by a single
 * address.
 */
package token.repo

import io.lanrerex.android.data.tokens.api.model.CustomTokenResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CustomTokenApi {

    /**
     * localeCode is sent as the country query, and each Boolean is sent as true or false in the
     * query string.
     */
    @GET("{chainId}/search")
    suspend fun searchTokens(
        @Path("chainId") chainId: Int,
        @Query("query") query: String,
        @Query("country") localeCode: String,
        @Query("ignore_listed") ignoreListed: Boolean,
        @Query("only_positive_rating") onlyPositiveRating: Boolean,
    ): List<CustomTokenResponse>

    /**
     * The address fills the path segment after custom, and a single token response is returned
     * instead of a list.
     */
    @GET("{chainId}/custom/{address}")
    suspend fun getCustomToken(
        @Path("chainId") chainId: Int,
        @Path("address") address: String,
        @Query("country") localeCode: String
    ): CustomTokenResponse
}

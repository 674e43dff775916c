/*
 * Retrofit endpoints that read and post string-to-string maps at a path given by a network code.
 */
package prices

import io.lanrerex.android.data.prices.impl.model.AlbeRioBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AlbeRioApi {

    /**
     * The network code forms the whole relative path, and currencyCode is sent as the currency
     * query.
     */
    @GET("{networkCode}")
    suspend fun getAlbeRio(
        @Path("networkCode") networkCode: Int,
        @Query("currency") currencyCode: String,
    ): Map<String, String>

    /**
     * Posts to the same path as the GET, with the body serialized by the configured converter.
     */
    @POST("{networkCode}")
    suspend fun postAlbeRio(
        @Path("networkCode") networkCode: Int,
        @Body body: AlbeRioBody
    ): Map<String, String>
}

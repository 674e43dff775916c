/*
 * Retrofit endpoint that fetches approval spender data for a single numeric chain id.
 */
package app.scan

import io.lanrerex.android.data.spender.impl.model.SpenderDto
import retrofit2.http.GET
import retrofit2.http.Path

interface SpenderApi {

    @GET("{chainId}/approve/spender")
    suspend fun getApproveSpender(
        @Path("chainId") networkChainId: Int,
    ): SpenderDto
}

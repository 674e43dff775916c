/*
 * Retrofit interface that fetches the raw gas price response body for a chain id.
 */
package app.gasprice.api

import retrofit2.http.GET
import retrofit2.http.Path
import okhttp3.ResponseBody

public interface GasPriceApi {

    @GET("{chainId}")
    public suspend fun fetchGasPrice(@Path("chainId") networkChainId: Int): ResponseBody
}

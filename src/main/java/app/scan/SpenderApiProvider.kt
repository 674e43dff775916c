/*
 * Creates a Retrofit-backed SpenderApi for a network and caches it by chain id, so later calls for
 * the same chain reuse that instance.
 */
package app.scan

import app.network.NetworkConfig
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap

class SpenderApiProvider(
    private val okHttpClient: OkHttpClient,
    private val converterFactory: Converter.Factory,
) : SecurityAnalyzerFactory {

    private val apiCache: ConcurrentHashMap<Int, SpenderApi> =
        ConcurrentHashMap(NetworkConfig.networks.size)

    @Synchronized
    override fun create(network: NetworkConfig): SpenderApi {
        val result = apiCache[network.chainId]
        if (result != null) return result

        // The slash after urlPath keeps the endpoint's relative path from replacing the last
        // segment of the base URL.
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl("https://api-wallet.example/${network.urlPath}/")
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
        val created = retrofitBuilder.build().create(SpenderApi::class.java)

        // Keeps any instance already stored for the chain id; otherwise stores and returns the new
        // one.
        return apiCache.putIfAbsent(network.chainId, created) ?: created
    }
}

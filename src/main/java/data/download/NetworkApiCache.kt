/*
 * Builds and caches one Retrofit SwapApi per chain ID, all sharing the given OkHttpClient and
 * converter factory.
 */
package data.download

import app.network.NetworkConfig
import remote.api.SwapApi
import retrofit2.Converter
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentHashMap

/**
 * [SwapApi] holder ensures single instance per unique network
 */
internal class NetworkApiCache(
    private val client: OkHttpClient,
    private val converterFactory: Converter.Factory,
) : TokensRepositoryFactory {

    private val retrofitByNetwork = ConcurrentHashMap<Int, SwapApi>(NetworkConfig.networks.size)

    @Synchronized
    override fun create(network: NetworkConfig): SwapApi {
        // Keyed by chainId alone, so a later config with the same chainId gets the instance built
        // first; @Synchronized makes the check-and-build run once per key.
        return retrofitByNetwork.getOrPut(network.chainId) {
            Retrofit.Builder()
                .baseUrl("https://api.wallet.example/${network.apiPath}/")
                .client(client)
                .addConverterFactory(converterFactory)
                .build()
                .create(SwapApi::class.java)
        }
    }
}

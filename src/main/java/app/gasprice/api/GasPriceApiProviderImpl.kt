/*
 * Hands out one Retrofit GasPriceApi per chain id. The client is built on the first request, with
 * a base URL taken from the network's slug, and cached for later calls.
 */
package app.gasprice.api

import app.network.NetworkConfig
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap

class GasPriceApiProviderImpl(
    private val okHttpClient: OkHttpClient,
    private val converterFactory: Converter.Factory,
) : GasPriceApiProvider {

    /**
     * Sized to the number of known networks and keyed by chainId, so two configs that share a
     * chainId share one client.
     */
    private val apiCache = ConcurrentHashMap<Int, GasPriceApi>(NetworkConfig.networks.size)

    @Synchronized
    override fun map(network: NetworkConfig): GasPriceApi {
        val chainId = network.chainId

        var api = apiCache[chainId]
        if (api == null) {
            val newApi = Retrofit.Builder()
                .baseUrl("https://gas-price-api.example/${network.slug}/")
                .client(okHttpClient)
                .addConverterFactory(converterFactory)
                .build()
                .create(GasPriceApi::class.java)

            // putIfAbsent returns the value already stored, or null when newApi was inserted, so
            // an existing cached instance takes precedence.
            api = apiCache.putIfAbsent(chainId, newApi)
            if (api == null) {
                api = newApi
            }
        }

        return api
    }
}

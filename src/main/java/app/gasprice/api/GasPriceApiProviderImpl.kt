package app.gasprice.api

import app.network.NetworkConfig
import dg0.j_2
import dg0.l0_2
import kb0.x_2
import java.util.concurrent.ConcurrentHashMap

class GasPriceApiProviderImpl(
    private val okHttpClient: x_2,
    private val converterFactory: j_2.a_2,
) : GasPriceApiProvider {

    /**
     * Keyed by chainId; the initial capacity is the count of known networks.
     */
    private val apiCache = ConcurrentHashMap<Int, GasPriceApi>(NetworkConfig.networks.size)

    @Synchronized
    override fun get(network: NetworkConfig): GasPriceApi {
        val chainId = network.chainId

        // The method is synchronized, so putIfAbsent below only matters if the map is written
        // elsewhere.
        var api = apiCache[chainId]
        if (api == null) {
            val newApi = l0_2.b_2()
                .b("https://gas-price-api.example/${network.slug}/")
                .a(okHttpClient)
                .a(converterFactory)
                .c()
                .b(GasPriceApi::class.java)

            // putIfAbsent returns the existing entry if one is present, otherwise null after
            // storing newApi.
            api = apiCache.putIfAbsent(chainId, newApi)
            if (api == null) {
                api = newApi
            }
        }

        return api
    }
}

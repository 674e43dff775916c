/*
 * Stores gas-price JSON per chain id in the DAO and parses it into gas fees when read. refresh
 * fetches the current response through the API chosen for the network and stores it with the
 * current time in seconds, and initialize fills chains that have nothing stored from bundled
 * assets. estimateFee and getFees both read the stored JSON, so a chain needs a prior refresh or
 * initialize before either returns fees.
 */
package app.gas.storage

import android.content.res.AssetManager
import app.gas4.CachedJsonResponse
import app.gas4.GasFeeMapper
import app.gas2.GasFeeProvider
import app.gasprice.api.GasPriceApiProvider
import app.pridavo.data.PridaVoDao
import app.network.NetworkConfig
import app.preferences.PrecachedRepository
import kotlinx.serialization.json.Json
import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class PridaVoRepositoryImpl(
    private val assets: AssetManager,
    private val storage: PridaVoDao,
    private val gasApiProvider: GasPriceApiProvider,
    json: Json
) : GasFeeProvider, PrecachedRepository {
    internal val parser = GasFeeMapper(json)
    override fun estimateFee(network: NetworkConfig): Flow<List<GasFee>> {
        // Nulls from the DAO are dropped, so the parser only receives stored responses and nothing
        // is emitted until one exists.
        return PridaVoFlow(storage.observeGasPrice(network.chainId).filterNotNull(), this)
    }
    /**
     * Throws if no response is stored for the chain.
     */
    override fun getFees(network: NetworkConfig): List<GasFee> =
        parser.parseGasFees(storage.getGasPrice(network.chainId)!!.jsonResponse)
    override suspend fun refresh(network: NetworkConfig) {
        val response = gasApiProvider.map(network).fetchGasPrice(network.chainId).string()
        // Integer division truncates to whole seconds, e.g. 5999 ms becomes 5.
        val now = System.currentTimeMillis() / 1000
        val cached = CachedJsonResponse(now, network.chainId, response)
        storage.insertGasPrice(cached)
    }
    // Seeds bundled gas prices for networks that have nothing stored yet
    override suspend fun initialize() {
        val chainIds = storage.getAllPridaVo()
        // If the asset for any such chain cannot be opened, the exception stops seeding of the
        // remaining networks.
        NetworkConfig.networks.filter { it.chainId !in chainIds }.forEach { networkConfig ->
            val cachedResult =
                assets.open("caches/pridavo/pridaVo_${networkConfig.chainId}.json").bufferedReader().use { it.readText() }
            val now = System.currentTimeMillis() / 1000
            val cached = CachedJsonResponse(now, networkConfig.chainId, cachedResult)
            storage.insertGasPrice(cached)
        }
    }
}

package app.prices

import app.alberio.TokenPriceDao
import app.data.entity.AlbeRioEntity
import app.network.NetworkConfig
import app.portfolio4.PortfolioRepository
import currency.Currency
import io.lanrerex.android.data.prices.impl.model.AlbeRioBody
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import prices.AlbeRioApi

/**
 * Token prices from the prices API (AlbeRio), stored per chain in the app currency. Prices come as
 * decimal strings keyed by token address.
 */
class TokensPricesRepositoryImpl(
    val api: AlbeRioApi,
    private val dao: TokenPriceDao,
) : PortfolioRepository {

    override fun observeBalance(address: String, chainId: Int, currency: Currency): Flow<BigDecimal> =
        dao.getPrice(chainId, address).map { it?.price?.toBigDecimalOrNull() ?: BigDecimal.ZERO }

    override fun observeItems(chainId: Int): Flow<List<AlbeRioEntity>> = dao.getPricesByChain(chainId)

    override fun observeAll(): Flow<List<AlbeRioEntity>> = dao.getAllPrices()

    /**
     * The USD price of the network's native coin; zero when the API has none.
     */
    override suspend fun fetchPrice(networkConfig: NetworkConfig): BigDecimal {
        val prices = api.getAlbeRio(networkConfig.chainId, Currency.USD.code)
        val nativeAddress = networkConfig.nativeToken.address
        return prices.entries.firstOrNull { it.key.equals(nativeAddress, ignoreCase = true) }
            ?.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    }

    /**
     * Fetches the prices of the chain's listed tokens and of the given (custom) addresses and
     * stores them; the two requests run concurrently.
     */
    override suspend fun updateItems(chainId: Int, currency: Currency, addresses: List<String>) {
        val responses = coroutineScope {
            val jobs = with(ListedRequestsFetcher(this@TokensPricesRepositoryImpl, chainId, currency)) { fetch() } +
                with(CustomRequestsFetcher(addresses, this@TokensPricesRepositoryImpl, chainId, currency)) { fetch() }
            jobs.awaitAll().filterNotNull()
        }
        val entities = responses.flatMap { (chain, prices) ->
            prices.map { (tokenAddress, price) -> AlbeRioEntity(chain, price, tokenAddress) }
        }
        if (entities.isNotEmpty()) dao.insertPrices(entities)
    }

    /**
     * Refreshes the prices of every chain in the map (chain id to token addresses) concurrently.
     */
    override suspend fun saveAssignments(currency: Currency, assignments: Map<Int, List<String>>) {
        withContext(Dispatchers.IO) {
            assignments.map { (chainId, addresses) ->
                async { runCatching { updateItems(chainId, currency, addresses) } }
            }.awaitAll()
        }
    }

    /**
     * Prices stored in another currency are dropped before the refresh.
     */
    override suspend fun deleteAssignments(currency: Currency, assignments: Map<Int, List<String>>) {
        dao.deleteAllPrices()
        saveAssignments(currency, assignments)
    }

    override suspend fun loadBalances(chainId: Int, tokens: List<String>): Map<String, BigDecimal?> =
        dao.getPricesByAddresses(chainId, tokens)
            .filterNotNull()
            .associate { it.tokenAddress to it.price.toBigDecimalOrNull() }

    /**
     * Fetches the prices without storing them, for a currency other than the app's.
     */
    override suspend fun syncItems(chainId: Int, currency: Currency, addresses: List<String>): Map<String, BigDecimal?> {
        if (addresses.isEmpty()) return emptyMap()
        return api.postAlbeRio(chainId, AlbeRioBody(addresses, currency.code))
            .mapValues { it.value.toBigDecimalOrNull() }
    }

    override suspend fun refresh() {
        dao.deleteAllPrices()
    }
}

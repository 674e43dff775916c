package app.portfolio4

import app.data.entity.AlbeRioEntity
import app.network.NetworkConfig
import currency.Currency
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

/**
 * Token prices (AlbeRio): fetched per chain and currency and stored locally.
 */
interface PortfolioRepository {
    /** The price of one token on one chain in the given currency, as it changes. */
    fun observeBalance(address: String, chainId: Int, currency: Currency): Flow<BigDecimal>

    /** The stored token price rows of one chain. */
    fun observeItems(chainId: Int): Flow<List<AlbeRioEntity>>

    fun observeAll(): Flow<List<AlbeRioEntity>>

    /** The current price of the network's native coin. */
    suspend fun fetchPrice(networkConfig: NetworkConfig): BigDecimal

    /** Refreshes the stored prices of the given token addresses on one chain in the currency. */
    suspend fun updateItems(chainId: Int, currency: Currency, addresses: List<String>)

    /** Refreshes the stored prices of the tokens per chain (chain id to addresses). */
    suspend fun saveAssignments(currency: Currency, assignments: Map<Int, List<String>>)

    suspend fun deleteAssignments(currency: Currency, assignments: Map<Int, List<String>>)

    /** The stored prices of the tokens on one chain, keyed by token address. */
    suspend fun loadBalances(chainId: Int, tokens: List<String>): Map<String, BigDecimal?>

    /** Fetches the prices of the tokens on one chain in the currency, keyed by token address. */
    suspend fun syncItems(chainId: Int, currency: Currency, addresses: List<String>): Map<String, BigDecimal?>

    suspend fun refresh()
}

package app.alberio

import app.data.entity.AlbeRioEntity
import kotlinx.coroutines.flow.Flow

/**
 * The AlbeRio table: the price of each token per chain in the app currency (implemented by
 * TokenPriceDaoImpl).
 */
interface TokenPriceDao {
    /** INSERT OR REPLACE of the prices. */
    suspend fun insertPrices(albeRio: List<AlbeRioEntity>)

    suspend fun deleteAllPrices()

    fun getAllPrices(): Flow<List<AlbeRioEntity>>

    fun getPricesByChain(chainId: Int): Flow<List<AlbeRioEntity>>

    fun getPrice(chainId: Int, tokenAddress: String): Flow<AlbeRioEntity?>

    suspend fun getPriceOnce(chainId: Int, tokenAddress: String): AlbeRioEntity?

    suspend fun getPricesByAddresses(chainId: Int, tokenAddresses: List<String>): List<AlbeRioEntity?>
}

package app.tokens.data

import app.portfolio.model.PnlTokenEntity
import crypto.signature.ChartPeriod
import kotlinx.coroutines.flow.Flow

interface TransactionSyncer {

    fun observeTransactions(wallet: String, chain: Int, period: ChartPeriod): Flow<List<PnlTokenEntity>>

    fun getTransactions(wallets: String, period: ChartPeriod): ArrayList<PnlTokenEntity>

    fun observeTransactionsByAddress(wallet: String, period: ChartPeriod): Flow<List<PnlTokenEntity>>

    fun getTransactionsByAddress(wallet: String, chain: Int, period: ChartPeriod): ArrayList<PnlTokenEntity>

    suspend fun saveTransactions(transactions: List<PnlTokenEntity>)

    suspend fun deleteTransactions(transactions: List<PnlTokenEntity>)

    suspend fun clearTransactionsByAddress(addresses: List<String>)

    /**
     * Clears data per address first, then deletes the rows; duplicate addresses are passed only
     * once, in first-seen order.
     */
    suspend fun removeTransactions(transactions: List<PnlTokenEntity>) {
        // distinct addresses in first-seen order
        val addresses = transactions.mapTo(LinkedHashSet()) { it.address }.toList()
        clearTransactionsByAddress(addresses)
        deleteTransactions(transactions)
    }
}

package app.tokens.data

import app.portfolio.model.PnlTokenEntity
import crypto.signature.ChartPeriod
import kotlinx.coroutines.flow.Flow

/**
 * The PnlByToken table: each wallet's profit and ROI per token and period (implemented by
 * tokendata.TransactionSyncerImpl).
 */
interface TransactionSyncer {
    /** INSERT OR REPLACE of the rows. */
    suspend fun insertTokenPnl(rows: List<PnlTokenEntity>)

    fun observeAllPnl(wallet: String, period: ChartPeriod): Flow<List<PnlTokenEntity>>

    fun observePnlByChain(wallet: String, chainId: Int, period: ChartPeriod): Flow<List<PnlTokenEntity>>

    fun getAllPnl(wallet: String, period: ChartPeriod): List<PnlTokenEntity>

    fun getPnlByChain(wallet: String, chainId: Int, period: ChartPeriod): List<PnlTokenEntity>
}

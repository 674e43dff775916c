package tokendata

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.migrations.createFlow
import app.migrations.executeInTransaction
import app.migrations.executeWithCancellation
import app.portfolio.model.PortfolioRoi
import app.tokens.data.TokenBalanceSyncer
import crypto.signature.ChartPeriod
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room access to the PnlByPortfolio table.
 */
class TokenBalanceSyncerImpl(private val database: RoomDatabase) : TokenBalanceSyncer {

    private val insertAdapter = object : EntityInsertionAdapter<PortfolioRoi>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `PnlByPortfolio` (`chainId`,`walletAddress`,`profitUsd`,`roiPercent`,`period`,`isAllNetwork`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: PortfolioRoi) {
            statement.bindLong(1, entity.chainId.toLong())
            statement.bindString(2, entity.walletAddress)
            statement.bindDouble(3, entity.profitUsd)
            statement.bindDouble(4, entity.roiPercent)
            statement.bindString(5, entity.period.name)
            statement.bindLong(6, if (entity.isAllNetwork) 1L else 0L)
        }
    }

    override suspend fun getTokenBalances(wallets: List<String>, period: ChartPeriod): List<PortfolioRoi> =
        executeWithCancellation(database, false, null, callable(allChainsSql(wallets, true), wallets + period.name))

    override suspend fun loadTokenBalances(wallets: List<String>, chainId: Int, period: ChartPeriod): List<PortfolioRoi> =
        executeWithCancellation(database, false, null, callable(chainSql(wallets, true), wallets + chainId + period.name))

    override suspend fun insertPortfolioPnl(rows: List<PortfolioRoi>) {
        executeInTransaction(database, Callable { insertAdapter.insert(rows) })
    }

    override suspend fun getTokensByWallets(wallets: List<String>): List<PortfolioRoi> =
        executeWithCancellation(database, false, null, callable(allChainsSql(wallets, false), wallets))

    override suspend fun getTokensByWalletAndChain(wallets: List<String>, chainId: Int): List<PortfolioRoi> =
        executeWithCancellation(database, false, null, callable(chainSql(wallets, false), wallets + chainId))

    override fun observeTokens(wallets: ArrayList<String>, period: ChartPeriod): Flow<List<PortfolioRoi>> =
        createFlow(database, false, arrayOf(TABLE), callable(allChainsSql(wallets, true), wallets + period.name))

    override fun observeTokenBalances(wallets: ArrayList<String>, chainId: Int, period: ChartPeriod): Flow<List<PortfolioRoi>> =
        createFlow(database, false, arrayOf(TABLE), callable(chainSql(wallets, true), wallets + chainId + period.name))

    private fun allChainsSql(wallets: List<String>, withPeriod: Boolean) =
        "SELECT * FROM $TABLE WHERE walletAddress IN (${placeholders(wallets.size)}) AND isAllNetwork = 1" +
            if (withPeriod) " AND period = ?" else ""

    private fun chainSql(wallets: List<String>, withPeriod: Boolean) =
        "SELECT * FROM $TABLE WHERE walletAddress IN (${placeholders(wallets.size)}) AND chainId = ? AND isAllNetwork = 0" +
            if (withPeriod) " AND period = ?" else ""

    /**
     * A fresh query is acquired on every call, so a flow can run it again after each table change.
     */
    private fun callable(sql: String, args: List<Any>) = Callable<List<PortfolioRoi>> {
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { index, arg ->
            if (arg is Int) query.bindLong(index + 1, arg.toLong()) else query.bindString(index + 1, arg.toString())
        }
        val cursor = dbQuery(database, query, false, null)
        try {
            val chainId = cursor.getColumnIndexOrThrow("chainId")
            val walletAddress = cursor.getColumnIndexOrThrow("walletAddress")
            val profitUsd = cursor.getColumnIndexOrThrow("profitUsd")
            val roiPercent = cursor.getColumnIndexOrThrow("roiPercent")
            val period = cursor.getColumnIndexOrThrow("period")
            val isAllNetwork = cursor.getColumnIndexOrThrow("isAllNetwork")
            val list = ArrayList<PortfolioRoi>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(
                    PortfolioRoi(
                        chainId = cursor.getInt(chainId),
                        walletAddress = cursor.getString(walletAddress),
                        profitUsd = cursor.getDouble(profitUsd),
                        roiPercent = cursor.getDouble(roiPercent),
                        period = ChartPeriod.valueOf(cursor.getString(period)),
                        isAllNetwork = cursor.getInt(isAllNetwork) != 0,
                    )
                )
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
    }

    private companion object {
        const val TABLE = "PnlByPortfolio"

        fun placeholders(count: Int) = List(count) { "?" }.joinToString(",")
    }
}

package tokendata

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.migrations.createFlow
import app.migrations.executeInTransaction
import app.portfolio.model.PnlTokenEntity
import app.tokens.data.TransactionSyncer
import crypto.signature.ChartPeriod
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room access to the PnlByToken table.
 */
class TransactionSyncerImpl(private val database: RoomDatabase) : TransactionSyncer {

    private val insertAdapter = object : EntityInsertionAdapter<PnlTokenEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `PnlByToken` (`chainId`,`walletAddress`,`tokenAddress`,`profitFiat`,`roiPercent`,`period`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: PnlTokenEntity) {
            statement.bindLong(1, entity.chainId.toLong())
            statement.bindString(2, entity.walletAddress)
            statement.bindString(3, entity.tokenAddress)
            statement.bindDouble(4, entity.profitFiat)
            statement.bindDouble(5, entity.roiPercent)
            statement.bindString(6, entity.period.name)
        }
    }

    override suspend fun insertTokenPnl(rows: List<PnlTokenEntity>) {
        executeInTransaction(database, Callable { insertAdapter.insert(rows) })
    }

    override fun observeAllPnl(wallet: String, period: ChartPeriod): Flow<List<PnlTokenEntity>> =
        createFlow(database, false, arrayOf(TABLE), callable(ALL_SQL, listOf(wallet, period.name)))

    override fun observePnlByChain(wallet: String, chainId: Int, period: ChartPeriod): Flow<List<PnlTokenEntity>> =
        createFlow(database, false, arrayOf(TABLE), callable(CHAIN_SQL, listOf(wallet, chainId, period.name)))

    override fun getAllPnl(wallet: String, period: ChartPeriod): List<PnlTokenEntity> =
        callable(ALL_SQL, listOf(wallet, period.name)).call()

    override fun getPnlByChain(wallet: String, chainId: Int, period: ChartPeriod): List<PnlTokenEntity> =
        callable(CHAIN_SQL, listOf(wallet, chainId, period.name)).call()

    /**
     * A fresh query is acquired on every call, so a flow can run it again after each table change.
     */
    private fun callable(sql: String, args: List<Any>) = Callable<List<PnlTokenEntity>> {
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { index, arg ->
            if (arg is Int) query.bindLong(index + 1, arg.toLong()) else query.bindString(index + 1, arg.toString())
        }
        val cursor = dbQuery(database, query, false, null)
        try {
            val chainId = cursor.getColumnIndexOrThrow("chainId")
            val walletAddress = cursor.getColumnIndexOrThrow("walletAddress")
            val tokenAddress = cursor.getColumnIndexOrThrow("tokenAddress")
            val profitFiat = cursor.getColumnIndexOrThrow("profitFiat")
            val roiPercent = cursor.getColumnIndexOrThrow("roiPercent")
            val period = cursor.getColumnIndexOrThrow("period")
            val list = ArrayList<PnlTokenEntity>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(
                    PnlTokenEntity(
                        chainId = cursor.getInt(chainId),
                        walletAddress = cursor.getString(walletAddress),
                        tokenAddress = cursor.getString(tokenAddress),
                        profitFiat = cursor.getDouble(profitFiat),
                        roiPercent = cursor.getDouble(roiPercent),
                        period = ChartPeriod.valueOf(cursor.getString(period)),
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
        const val TABLE = "PnlByToken"
        const val ALL_SQL = "SELECT * FROM PnlByToken WHERE walletAddress = ? AND period = ?"
        const val CHAIN_SQL = "SELECT * FROM PnlByToken WHERE walletAddress = ? AND chainId = ? AND period = ?"
    }
}

package io.lanrerex.android.data.history.impl

import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import app.history.flow.ClearPendingHistoryCallable
import app.history.flow.QueryFirstLongCallable
import app.migrations.executeCallable
import app.migrations.executeCancellableCallable
import qc.bindTextAndCreateCancellationSignal
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement

/**
 * Room DAO for the per-wallet, per-chain last history timestamp; all statements run against the
 * database passed in.
 */
public class HistoryLastTimestampDaoImpl(
    database: RoomDatabase,
) : HistoryLastTimestampDao {
    public val __db: RoomDatabase = database

    public val __insertAdapterOfHistoryLastTimestamp: HistoryLastTimestampInsertAdapter =
        HistoryLastTimestampInsertAdapter(database = __db)

    init {
        // The delete-by-key statement is constructed but not kept.
        HistoryLastTimestampDeleteByKeyQuery(database = __db)
    }

    /**
     * Shared statement reused by deleteAll so the DELETE is compiled once per DAO rather than per
     * call.
     */
    public val __preparedStmtOfDeleteAll: HistoryLastTimestampDeleteAllQuery =
        HistoryLastTimestampDeleteAllQuery(database = __db)

    override suspend fun deleteAll() {
        executeCallable(__db, ClearPendingHistoryCallable(this))
    }

    override suspend fun insert(entity: HistoryLastTimestampDao.HistoryLastTimestamp) {
        executeCallable(__db, InsertHistoryLastTimestampCallable(this, entity))
    }

    override suspend fun getLastTimestamp(
        chainId: Int,
        walletAddress: String,
    ): Long? {
        // Two placeholders: position 1 takes chainId, position 2 takes walletAddress, matching the
        // bind calls below.
        val query = RoomSQLiteQuery.acquire("SELECT timestampMs FROM HistoryLastTimestamp WHERE chainId = ? AND walletAddress = ?", 2)
        query.bindLong(1, chainId.toLong())
        val cancellationSignal: CancellationSignal = bindTextAndCreateCancellationSignal(query, 2, walletAddress)
        // Returns the first row's timestampMs, or null when no row matches this chain and wallet
        // pair.
        return executeCancellableCallable(__db, false, cancellationSignal, QueryFirstLongCallable(this, query))
    }
}

/**
 * INSERT OR REPLACE means a second insert for the same key overwrites the stored timestamp instead
 * of failing.
 */
class HistoryLastTimestampInsertAdapter(
    `database`: RoomDatabase,
) : EntityInsertionAdapter<HistoryLastTimestampDao.HistoryLastTimestamp>(database) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `HistoryLastTimestamp` (`walletAddress`,`chainId`,`timestampMs`) VALUES (?,?,?)"

    /**
     * Bind order must match the column list in createQuery: walletAddress, chainId, timestampMs.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: HistoryLastTimestampDao.HistoryLastTimestamp) {
        statement.bindString(1, entity.walletAddress)
        statement.bindLong(2, entity.chainId.toLong())
        statement.bindLong(3, entity.timestampMs)
    }
}

class HistoryLastTimestampDeleteByKeyQuery(
    `database`: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM HistoryLastTimestamp WHERE chainId = ? AND walletAddress = ?"
}

class HistoryLastTimestampDeleteAllQuery(
    `database`: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM HistoryLastTimestamp"
}

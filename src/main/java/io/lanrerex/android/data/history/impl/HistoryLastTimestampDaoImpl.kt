/*
 * Reads, writes and clears HistoryLastTimestamp rows, each keyed in queries by a chain id and
 * wallet address pair, through Room statements bound to one RoomDatabase. Writes run inside
 * executeInTransaction and, within it, an explicit begin, mark-successful, end sequence, so a
 * write that throws is not committed. The shared delete-all statement is acquired for each call
 * and released in a finally block. The read binds its arguments, runs under the cancellation
 * signal returned by bindWithCancellation, and closes its cursor and releases its query however it
 * ends.
 */
package io.lanrerex.android.data.history.impl

import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import app.migrations.executeInTransaction
import app.migrations.executeWithCancellation
import app.sql.bindWithCancellation
import java.util.concurrent.Callable
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement

public class HistoryLastTimestampDaoImpl(
    database: RoomDatabase,
) : HistoryLastTimestampDao {
    /**
     * Every statement and adapter below is built against this one database.
     */
    public val __db: RoomDatabase = database

    public val __insertAdapterOfHistoryLastTimestamp: HistoryLastTimestampInsertAdapter =
        HistoryLastTimestampInsertAdapter(database = __db)

    init {
        // The delete-by-key statement is constructed but not kept.
        HistoryLastTimestampDeleteByKeyQuery(database = __db)
    }

    /**
     * A SharedSQLiteStatement hands out one compiled statement; every acquire here must be paired
     * with release, or later acquires cannot reuse it.
     */
    public val __preparedStmtOfDeleteAll: HistoryLastTimestampDeleteAllQuery =
        HistoryLastTimestampDeleteAllQuery(database = __db)

    override suspend fun deleteAllTimestamps() {
        executeInTransaction(__db, Callable {
            val statement = __preparedStmtOfDeleteAll.acquire()
            try {
                // The transaction begins after acquire, so the outer finally still returns the
                // statement if beginTransaction throws.
                __db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    // Without this mark, endTransaction rolls the delete back instead of
                    // committing it.
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteAll.release(statement)
            }
        })
    }

    override suspend fun insertTimestamp(entity: HistoryLastTimestampDao.HistoryLastTimestamp) {
        executeInTransaction(__db, Callable {
            __db.beginTransaction()
            try {
                // The adapter's INSERT OR REPLACE means a row that clashes on the table's key is
                // overwritten rather than raising an error.
                __insertAdapterOfHistoryLastTimestamp.insert(entity)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun getLastTimestamp(
        chainId: Int,
        walletAddress: String,
    ): HistoryLastTimestampDao.HistoryLastTimestamp? {
        // The 2 is the number of placeholders, which are bound by index starting at 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryLastTimestamp WHERE chainId = ? AND walletAddress = ?", 2)
        query.bindLong(1, chainId.toLong())
        val cancellationSignal: CancellationSignal? = bindWithCancellation(query, 2, walletAddress)
        // Returns the row of this chain and wallet pair, or null when there is none.
        return executeWithCancellation(__db, false, cancellationSignal, Callable {
            val cursor = dbQuery(__db, query, false, null)
            try {
                // Only the first matching row is read; any further matches are ignored.
                if (cursor.moveToFirst()) {
                    HistoryLastTimestampDao.HistoryLastTimestamp(
                        timestampMs = cursor.getLong(getColumnIndexOrThrow(cursor, "timestampMs")),
                        chainId = cursor.getInt(getColumnIndexOrThrow(cursor, "chainId")),
                        walletAddress = cursor.getString(getColumnIndexOrThrow(cursor, "walletAddress")),
                    )
                } else {
                    null
                }
            } finally {
                cursor.close()
                // Releasing returns the query to Room's pool, so it must not be touched after this
                // point.
                query.release()
            }
        })
    }
}

class HistoryLastTimestampInsertAdapter(
    `database`: RoomDatabase,
) : EntityInsertionAdapter<HistoryLastTimestampDao.HistoryLastTimestamp>(database) {
    /**
     * Column order here fixes the bind indexes below: 1 wallet, 2 chain, 3 timestamp.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `HistoryLastTimestamp` (`walletAddress`,`chainId`,`timestampMs`) VALUES (?,?,?)"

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
    /**
     * Clears rows for every chain and wallet at once.
     */
    override fun createQuery(): String = "DELETE FROM HistoryLastTimestamp"
}

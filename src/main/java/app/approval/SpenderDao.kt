/*
 * Data access for the Spenders table, where each row pairs a chainID with a spenderAddress and
 * maps to ApprovalEntity. The two observe methods return Flows that rerun their query and rebuild
 * the full list whenever Room reports that the Spenders table changed. The suspend methods hand
 * their work to CoroutinesRoom.execute through helper call classes that receive this DAO and, for
 * reads, a prepared statement. Writes use one insertion adapter created at construction.
 */
package app.approval

import androidx.room.util.query as dbQuery
import androidx.room.util.getColumnIndexOrThrow

import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.ApprovalEntity
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.EntityInsertionAdapter

class SpenderDao(@JvmField val database: RoomDatabase) : ApprovalDao {

    /**
     * Created once in init and kept for the DAO's whole life; as a plain public field, any code
     * holding this DAO can reach it.
     */
    @JvmField
    val insertionAdapter: EntityInsertionAdapter<ApprovalEntity>

    init {
        insertionAdapter = SpenderInsertionAdapter(database)
    }

    override fun observeAllApprovals(): Flow<List<ApprovalEntity>> {
        // The statement is acquired once per Flow and reused on every rerun, so it is released
        // only in the callable's finalize, never after a single query.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM Spenders", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("Spenders"), object : Callable<List<ApprovalEntity>> {
            override fun call(): List<ApprovalEntity> {
                // Each run opens a fresh cursor and closes it in finally, so a failing row read
                // does not leave it open; the column lookups throw if the result lacks chainID or
                // spenderAddress, which ends that run with an error.
                val cursor = dbQuery(database, statement, false)
                try {
                    val chainIdColumnIndex = getColumnIndexOrThrow(cursor, "chainID")
                    val spenderAddressColumnIndex =
                        getColumnIndexOrThrow(cursor, "spenderAddress")
                    // Sized to the row count so the list does not regrow; an empty table gives an
                    // empty list, not null.
                    val result = ArrayList<ApprovalEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item: ApprovalEntity
                        val chainID: Int
                        chainID = cursor.getInt(chainIdColumnIndex)
                        val address: String
                        address = cursor.getString(spenderAddressColumnIndex)
                        item = ApprovalEntity(chainID, address)
                        result.add(item)
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }

    override suspend fun insert(item: ApprovalEntity) {
        // The true flag runs DeleteApprovalCall inside a database transaction, and the item is
        // handed to it as given.
        CoroutinesRoom.execute(
            database, true,
            DeleteApprovalCall(this, item)
        )
    }

    override suspend fun deleteByChain(chainId: Int): ApprovalEntity? {
        // This runs a SELECT, not a delete: it reads the rows whose chainID matches and passes
        // them through FindApprovalCall outside a transaction.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM Spenders WHERE chainID = ?", 1)
        var argIndex = 1
        // SQLite arguments are 1-based, so the single placeholder is index 1; the Int widens to
        // Long without loss.
        statement.bindLong(argIndex, chainId.toLong());
        // Lets cancelling the calling coroutine cancel the running query.
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(
            database, false, _cancellationSignal,
            FindApprovalCall(
                this,
                statement
            )
        ) as ApprovalEntity?
    }

    override fun observeByChain(chainId: Int): Flow<List<ApprovalEntity>> {
        // Same shape as observeAllApprovals, except that the chainID filter is bound once here and
        // stays fixed for every rerun of the Flow.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM Spenders WHERE chainID = ?", 1)
        var argIndex = 1
        statement.bindLong(argIndex, chainId.toLong());
        return CoroutinesRoom.createFlow(database, false, arrayOf("Spenders"), object : Callable<List<ApprovalEntity>> {
            override fun call(): List<ApprovalEntity> {
                val cursor = dbQuery(database, statement, false)
                try {
                    val chainIdColumnIndex = getColumnIndexOrThrow(cursor, "chainID")
                    val spenderAddressColumnIndex =
                        getColumnIndexOrThrow(cursor, "spenderAddress")
                    val result = ArrayList<ApprovalEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item: ApprovalEntity
                        val chainID: Int
                        chainID = cursor.getInt(chainIdColumnIndex)
                        val address: String
                        address = cursor.getString(spenderAddressColumnIndex)
                        item = ApprovalEntity(chainID, address)
                        result.add(item)
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }

    override suspend fun insertAll(item: List<ApprovalEntity>) {
        // The whole InsertApprovalsCall runs inside one transaction because of the true flag.
        CoroutinesRoom.execute(
            database, true,
            InsertApprovalsCall(this, item)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun deleteAll(): List<Int> {
        // Reads only the chainID column of every row, and this statement removes nothing; the
        // unchecked cast is suppressed above because the generic result type is erased at run
        // time.
        val statement = RoomSQLiteQuery.acquire("SELECT chainID FROM Spenders", 0)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(
            database, false, _cancellationSignal,
            ChainIdsCall(
                this,
                statement
            )
        ) as List<Int>
    }

    class SpenderInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<ApprovalEntity>(database) {
        override fun createQuery(): String {
            // On a key or unique conflict the existing row is replaced, so inserting an entity a
            // second time overwrites it instead of failing.
            return "INSERT OR REPLACE INTO `Spenders` (`chainID`,`spenderAddress`) VALUES (?,?)"
        }

        override fun bind(statement: SupportSQLiteStatement, item: ApprovalEntity) {
            // Indexes 1 and 2 follow the column order in the query above.
            statement.bindLong(1, item.chainId.toLong())
            statement.bindString(2, item.spenderAddress)
        }
    }
}

/*
 * Implements FusionOrderDao over Room with hand-written SQL and finds every row by the triple
 * chainId, walletAddress and orderHash. Inserts go through FusionOrderInsertAdapter. Each of the
 * four shared UPDATE statements runs through the private execute helper, which binds the arguments
 * and runs one write transaction on Room's executor. Single-row reads build a RoomSQLiteQuery with
 * the three key parameters and pass it to executeAsOneOrNull, which returns the first row or null.
 * syncOrders runs the interface's default per-order logic, which is built from these methods,
 * inside one enclosing transaction.
 */
package fusion.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import fusion.FusionOrderEntity

class FusionOrderDao_Impl(private val database: RoomDatabase) : FusionOrderDao {
    /**
     * Each statement object is built once per DAO and reused; the shared update statements lend
     * out their compiled statement through acquire and release.
     */
    private val insertAdapter = FusionOrderInsertAdapter(database)
    private val statusUpdate = FusionOrderStatusUpdate(database)
    private val fullUpdate = FusionOrderFullUpdate(database)
    private val localFlagUpdate = FusionOrderLocalFlagUpdate(database)
    private val strategyUpdate = FusionOrderStrategyUpdate(database)

    /**
     * Behaves the same as insertOrders: one transaction for the whole list, and conflicting rows
     * are replaced by the adapter's INSERT OR REPLACE.
     */
    override suspend fun insertOrder(orders: List<FusionOrderEntity>) {
        inTransaction {
            insertAdapter.insert(orders)
        }
    }

    override suspend fun insertOrders(orders: List<FusionOrderEntity>) {
        inTransaction {
            insertAdapter.insert(orders)
        }
    }

    /**
     * EXISTS yields a single row holding 0 or 1, and that value becomes the Boolean; the fallback
     * to false applies only if no row is read.
     */
    override suspend fun existsOrder(chainId: Int, walletAddress: String, orderHash: String): Boolean {
        val stmt = RoomSQLiteQuery.acquire(
            "SELECT EXISTS(SELECT * FROM FusionOrders WHERE chainId = ? AND walletAddress = ? AND orderHash = ?)",
            3
        ).apply {
            bindLong(1, chainId.toLong())
            bindString(2, walletAddress)
            bindString(3, orderHash)
        }
        return stmt.executeAsOneOrNull { cursor ->
            cursor.getInt(0) != 0
        } ?: false
    }

    override suspend fun updateFusionStrategy(
        walletAddress: String,
        orderHash: String,
        fusionStrategy: String,
        chainId: Int
    ) {
        // Binding follows the SQL, not the parameter list: the strategy goes to index 1, then
        // chainId, walletAddress and orderHash to 2, 3 and 4.
        strategyUpdate.execute {
            bindString(1, fusionStrategy)
            bindLong(2, chainId.toLong())
            bindString(3, walletAddress)
            bindString(4, orderHash)
        }
    }

    override suspend fun updateOrderDetails(
        chainId: Int,
        walletAddress: String,
        orderHash: String,
        status: String,
        cancelTxHash: String?,
        points: String?
    ) {
        // A null cancelTxHash or points is written as SQL NULL, so passing null clears the stored
        // value instead of keeping it.
        statusUpdate.execute {
            bindString(1, status)
            cancelTxHash?.let { bindString(2, it) } ?: bindNull(2)
            points?.let { bindString(3, it) } ?: bindNull(3)
            bindLong(4, chainId.toLong())
            bindString(5, walletAddress)
            bindString(6, orderHash)
        }
    }

    override suspend fun getOrder(
        chainId: Int,
        walletAddress: String,
        orderHash: String
    ): FusionOrderEntity? {
        // Returns the first matching row mapped by readEntity, or null when nothing matches.
        val stmt = RoomSQLiteQuery.acquire(
            "SELECT * FROM FusionOrders WHERE chainId = ? AND walletAddress = ? AND orderHash = ?",
            3
        ).apply {
            bindLong(1, chainId.toLong())
            bindString(2, walletAddress)
            bindString(3, orderHash)
        }
        return stmt.executeAsOneOrNull { readEntity(it) }
    }

    override suspend fun insertOrder(
        chainId: Int,
        walletAddress: String,
        orderHash: String,
        newStatus: String,
        cancelTxHash: String?,
        points: String?,
        takerAmountWei: String?,
        salt: String?,
        makerAssetUsdPrice: Double?,
        takerAssetUsdPrice: Double?,
        offsets: String?,
        receiver: String?,
        interactions: String?,
        allowedSender: String?
    ) {
        // Indexes 1 to 11 are the SET columns in FusionOrderFullUpdate's order and 12 to 14 are
        // the key. A null argument overwrites its column with NULL; for example, salt = null
        // leaves the row's salt NULL after this call.
        fullUpdate.execute {
            bindString(1, newStatus)
            cancelTxHash?.let { bindString(2, it) } ?: bindNull(2)
            points?.let { bindString(3, it) } ?: bindNull(3)
            takerAmountWei?.let { bindString(4, it) } ?: bindNull(4)
            salt?.let { bindString(5, it) } ?: bindNull(5)
            makerAssetUsdPrice?.let { bindDouble(6, it) } ?: bindNull(6)
            takerAssetUsdPrice?.let { bindDouble(7, it) } ?: bindNull(7)
            offsets?.let { bindString(8, it) } ?: bindNull(8)
            receiver?.let { bindString(9, it) } ?: bindNull(9)
            interactions?.let { bindString(10, it) } ?: bindNull(10)
            allowedSender?.let { bindString(11, it) } ?: bindNull(11)
            bindLong(12, chainId.toLong())
            bindString(13, walletAddress)
            bindString(14, orderHash)
        }
    }

    override suspend fun getCancelTxHash(
        chainId: Int,
        walletAddress: String,
        orderHash: String
    ): String? {
        val stmt = RoomSQLiteQuery.acquire(
            "SELECT cancelTxHash FROM FusionOrders WHERE chainId = ? AND walletAddress = ? AND orderHash = ?",
            3
        ).apply {
            bindLong(1, chainId.toLong())
            bindString(2, walletAddress)
            bindString(3, orderHash)
        }
        return stmt.executeAsOneOrNull { it.getString(0) }
    }

    /**
     * The interface's default inserts each missing order. It fully updates an existing order whose
     * API copy has a salt, and otherwise updates only status, cancelTxHash and points, using the
     * stored cancelTxHash when the API one is null. withTransaction makes the checks and writes
     * for the whole list commit or roll back together. Example: an existing order with stored
     * cancelTxHash X gets an API copy with no salt and no cancel hash. It receives the new status,
     * keeps X, and takes points from the API copy.
     */
    override suspend fun syncOrders(apiOrders: List<FusionOrderEntity>) {
        database.withTransaction {
            super.syncOrders(apiOrders)
        }
    }

    override suspend fun clearCreatedLocally(chainId: Int, walletAddress: String, orderHash: String) {
        // Writes 0, not NULL, so readEntity later reports isCreatedLocallyInDb as false rather
        // than null.
        localFlagUpdate.execute {
            bindLong(1, 0)
            bindLong(2, chainId.toLong())
            bindString(3, walletAddress)
            bindString(4, orderHash)
        }
    }

    override suspend fun deleteByWalletAddresses(walletAddresses: List<String>) {
        // One placeholder is appended per address, so three addresses give IN (?,?,?) bound at
        // indexes 1 to 3. The statement is compiled on each call because the placeholder count
        // changes.
        CoroutinesRoom.execute(database, true, Callable {
            val sql = StringBuilder("DELETE FROM FusionOrders WHERE walletAddress IN (")
            appendPlaceholders(sql, walletAddresses.size)
            sql.append(")")
            val statement = database.compileStatement(sql.toString())
            walletAddresses.forEachIndexed { i, address -> statement.bindString(i + 1, address) }
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    // Runs the block inside a database transaction on Room's coroutine executor.
    private suspend fun inTransaction(block: () -> Unit) {
        // If block throws, setTransactionSuccessful is skipped, so endTransaction rolls back
        // everything block wrote.
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                block()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    // Binds the arguments and runs the shared update statement inside a transaction.
    private suspend fun SharedSQLiteStatement.execute(bind: SupportSQLiteStatement.() -> Unit) {
        CoroutinesRoom.execute(database, true, Callable {
            // The statement is acquired and bound before the transaction starts. It is released in
            // the outer finally after the transaction ends, whether the update commits or throws.
            val statement = acquire()
            statement.bind()
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                release(statement)
            }
        })
    }

    // Runs the query with a cancellation signal and reads the first row, if there is one.
    private suspend fun <T> RoomSQLiteQuery.executeAsOneOrNull(read: (Cursor) -> T): T? {
        val query = this
        // The signal lets Room abort the running query when the calling coroutine is cancelled;
        // the false flag runs this read outside a transaction.
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(database, false, signal, Callable {
            val cursor = database.query(query, signal)
            try {
                // Only the first row is read and further matches are ignored. The finally closes
                // the cursor and releases the query, so each acquired RoomSQLiteQuery serves one
                // execution.
                if (cursor.moveToFirst()) read(cursor) else null
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    /**
     * Columns are looked up by name, so the column order of SELECT * does not matter, but a
     * missing column throws from getColumnIndexOrThrow. Nullable fields check isNull first.
     * isCreatedLocally maps NULL to null, 0 to false and any other value to true.
     */
    private fun readEntity(cursor: Cursor): FusionOrderEntity {
        fun column(name: String): Int = cursor.getColumnIndexOrThrow(name)
        fun stringOrNull(name: String): String? =
            column(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        fun doubleOrNull(name: String): Double? =
            column(name).let { if (cursor.isNull(it)) null else cursor.getDouble(it) }

        val isCreatedLocallyIndex = column("isCreatedLocally")
        return FusionOrderEntity(
            chainId = cursor.getInt(column("chainId")),
            walletAddress = cursor.getString(column("walletAddress")),
            orderHash = cursor.getString(column("orderHash")),
            status = cursor.getString(column("status")),
            makerAssetAddress = cursor.getString(column("makerAssetAddress")),
            takerAssetAddress = cursor.getString(column("takerAssetAddress")),
            makerAmountWei = cursor.getString(column("makerAmountWei")),
            cancelTxHash = stringOrNull("cancelTxHash"),
            auctionStartDateSec = cursor.getLong(column("auctionStartDateSec")),
            auctionDurationSec = cursor.getLong(column("auctionDurationSec")),
            initialRateBump = cursor.getInt(column("initialRateBump")),
            points = stringOrNull("points"),
            isNativeCurrency = cursor.getInt(column("isNativeCurrency")) != 0,
            takerAmountWei = stringOrNull("takerAmountWei"),
            salt = stringOrNull("salt"),
            makerAssetUsdPrice = doubleOrNull("makerAssetUsdPrice"),
            takerAssetUsdPrice = doubleOrNull("takerAssetUsdPrice"),
            receiver = stringOrNull("receiver"),
            offsets = stringOrNull("offsets"),
            interactions = stringOrNull("interactions"),
            allowedSender = stringOrNull("allowedSender"),
            makerTraits = stringOrNull("makerTraits"),
            fusionVersion = cursor.getLong(column("fusionVersion")),
            isCreatedLocallyInDb = if (cursor.isNull(isCreatedLocallyIndex)) null else cursor.getInt(isCreatedLocallyIndex) != 0,
            fusionStrategy = stringOrNull("fusionStrategy"),
        )
    }
}

/*
 * Stores and reads token price rows (chain id, price text and token address) in the AlbeRio table
 * through Room. Writes go through the private insert adapter and the shared delete statement
 * inside transactions. Reads build a RoomSQLiteQuery, bind its arguments and map each cursor row
 * by column name into AlbeRioEntity. The three Flow readers hand a Callable to createFlow, which
 * may call it repeatedly, so their query is released only when that Callable is finalized. The two
 * suspend readers run once through executeWithCancellation and release their query right after
 * closing the cursor.
 */
package app.alberio

import android.os.CancellationSignal
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import androidx.room.util.appendPlaceholders
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.AlbeRioEntity
import app.migrations.createFlow
import app.migrations.executeInTransaction
import app.migrations.executeWithCancellation
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Room DAO for the AlbeRio table. The column names read here must match the insert adapter and
 * the table schema.
 */
class TokenPriceDaoImpl(
    val database: RoomDatabase,
) : TokenPriceDao {

    /**
     * Built once per DAO. insert(list) runs the INSERT OR REPLACE statement once per entity, using
     * the bind order defined in TokenPriceInsertAdapter.
     */
    val insertAdapter: EntityInsertionAdapter<AlbeRioEntity> = TokenPriceInsertAdapter(database = database)
    /**
     * Reusable compiled DELETE statement. Every acquire must be paired with a release, as
     * deleteAllPrices does in its outer finally.
     */
    private val deleteQuery = TokenPriceDeleteQuery(database = database)

    override suspend fun insertPrices(albeRio: List<AlbeRioEntity>) {
        executeInTransaction(database, Callable {
            // The inserts run inside an explicit transaction so the whole list is committed
            // together. If any insert throws, setTransactionSuccessful is skipped and
            // endTransaction rolls back the rows already written by this call.
            database.beginTransaction()
            try {
                insertAdapter.insert(albeRio)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun deleteAllPrices() {
        executeInTransaction(database, Callable {
            // The statement is acquired before the transaction begins, so the outer finally
            // returns it to the shared pool even when beginTransaction or the delete throws.
            val statement = deleteQuery.acquire()
            try {
                database.beginTransaction()
                try {
                    // There is no WHERE clause, so this removes every row in the table.
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                deleteQuery.release(statement)
            }
        })
    }

    override fun getAllPrices(): Flow<List<AlbeRioEntity>> {
        // There are no arguments to bind, so the pooled query is acquired with zero slots.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM AlbeRio", 0)
        val tables = arrayOf("AlbeRio")
        val callable = object : Callable<List<AlbeRioEntity>> {
            override fun call(): List<AlbeRioEntity> {
                val cursor = dbQuery(database, query, false)
                return try {
                    // Columns are looked up by name rather than by position, so the column order
                    // of SELECT * does not matter. A missing column throws instead of reading the
                    // wrong data.
                    val chainIdIndex = getColumnIndexOrThrow(cursor, "chainID")
                    val priceIndex = getColumnIndexOrThrow(cursor, "price")
                    val tokenAddressIndex = getColumnIndexOrThrow(cursor, "tokenAddress")
                    // Pre-sized to the row count. An empty table yields an empty list, not null.
                    val list = ArrayList<AlbeRioEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val chainId = cursor.getInt(chainIdIndex)
                        val price = cursor.getString(priceIndex)
                        val tokenAddress = cursor.getString(tokenAddressIndex)
                        list.add(AlbeRioEntity(chainId, price, tokenAddress))
                    }
                    list
                } finally {
                    cursor.close()
                }
            }

            // createFlow may invoke call() on every invalidation, so the query cannot be released
            // after one run. It is returned to the pool only when this Callable object is
            // finalized.
            fun finalize() {
                query.release()
            }
        }
        // The flow re-queries whenever AlbeRio is invalidated, so every write through this DAO
        // triggers a new emission.
        return createFlow(database, false, tables, callable)
    }

    override fun getPricesByChain(chainId: Int): Flow<List<AlbeRioEntity>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM AlbeRio WHERE chainID = ?", 1)
        // Slot 1 is the chainID placeholder. The Int is widened to Long because SQLite binds
        // integers as 64-bit values.
        query.bindLong(1, chainId.toLong())
        val tables = arrayOf("AlbeRio")
        val callable = object : Callable<List<AlbeRioEntity>> {
            override fun call(): List<AlbeRioEntity> {
                val cursor = dbQuery(database, query, false)
                return try {
                    val chainIdIndex = getColumnIndexOrThrow(cursor, "chainID")
                    val priceIndex = getColumnIndexOrThrow(cursor, "price")
                    val tokenAddressIndex = getColumnIndexOrThrow(cursor, "tokenAddress")
                    val list = ArrayList<AlbeRioEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Named rowChainId so it does not shadow the chainId parameter. The WHERE
                        // clause makes it equal to that parameter.
                        val rowChainId = cursor.getInt(chainIdIndex)
                        val price = cursor.getString(priceIndex)
                        val tokenAddress = cursor.getString(tokenAddressIndex)
                        list.add(AlbeRioEntity(rowChainId, price, tokenAddress))
                    }
                    list
                } finally {
                    cursor.close()
                }
            }

            fun finalize() {
                query.release()
            }
        }
        return createFlow(database, false, tables, callable)
    }

    override fun getPrice(chainId: Int, tokenAddress: String): Flow<AlbeRioEntity?> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM AlbeRio WHERE chainID = ? AND tokenAddress = ? LIMIT 1",
            2,
        )
        query.bindLong(1, chainId.toLong())
        query.bindString(2, tokenAddress)
        val tables = arrayOf("AlbeRio")
        val callable = object : Callable<AlbeRioEntity?> {
            override fun call(): AlbeRioEntity? {
                val cursor = dbQuery(database, query, false)
                return try {
                    val chainIdIndex = getColumnIndexOrThrow(cursor, "chainID")
                    val priceIndex = getColumnIndexOrThrow(cursor, "price")
                    val tokenAddressIndex = getColumnIndexOrThrow(cursor, "tokenAddress")
                    // LIMIT 1 allows at most one row, so moveToFirst either reads that row or
                    // yields null. A collector sees null while no price is stored for this chain
                    // and address.
                    if (cursor.moveToFirst()) {
                        AlbeRioEntity(
                            cursor.getInt(chainIdIndex),
                            cursor.getString(priceIndex),
                            cursor.getString(tokenAddressIndex),
                        )
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                }
            }

            fun finalize() {
                query.release()
            }
        }
        return createFlow(database, false, tables, callable)
    }

    override suspend fun getPriceOnce(chainId: Int, tokenAddress: String): AlbeRioEntity? {
        // Unlike getPrice, this SQL has no LIMIT 1. If several rows match, only the first one the
        // cursor returns is mapped.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM AlbeRio WHERE chainID = ? AND tokenAddress = ?",
            2,
        )
        query.bindLong(1, chainId.toLong())
        query.bindString(2, tokenAddress)
        val signal = CancellationSignal()
        return executeWithCancellation(database, false, signal, Callable<AlbeRioEntity?> {
            val cursor = dbQuery(database, query, false)
            try {
                val chainIdIndex = getColumnIndexOrThrow(cursor, "chainID")
                val priceIndex = getColumnIndexOrThrow(cursor, "price")
                val tokenAddressIndex = getColumnIndexOrThrow(cursor, "tokenAddress")
                if (cursor.moveToFirst()) {
                    AlbeRioEntity(
                        cursor.getInt(chainIdIndex),
                        cursor.getString(priceIndex),
                        cursor.getString(tokenAddressIndex),
                    )
                } else {
                    null
                }
            } finally {
                cursor.close()
                // Released right after the cursor closes because this Callable runs only once. The
                // same finally also releases the query when mapping throws.
                query.release()
            }
        })
    }

    override suspend fun getPricesByAddresses(
        chainId: Int,
        tokenAddresses: List<String>,
    ): List<AlbeRioEntity?> {
        // For three addresses this builds SELECT * FROM AlbeRio WHERE tokenAddress IN (?,?,?) AND
        // chainID = ?, so argCount is 4. The addresses bind to slots 1 to 3 and the chain id to
        // slot 4.
        val builder = StringBuilder("SELECT * FROM AlbeRio WHERE tokenAddress IN (")
        val size = tokenAddresses.size
        appendPlaceholders(builder, size)
        val sql = builder.append(") AND chainID = ").append("?").toString()
        // one placeholder per address plus the trailing chain id
        val argCount = size + 1
        val query = RoomSQLiteQuery.acquire(sql, argCount)
        var index = 1
        for (tokenAddress in tokenAddresses) {
            query.bindString(index, tokenAddress)
            index++
        }
        // The chain id takes the last slot. After the loop, index has reached size + 1, which
        // equals argCount.
        query.bindLong(argCount, chainId.toLong())
        val signal = CancellationSignal()
        return executeWithCancellation(database, false, signal, Callable<List<AlbeRioEntity?>> {
            val cursor = dbQuery(database, query, false)
            try {
                val chainIdIndex = getColumnIndexOrThrow(cursor, "chainID")
                val priceIndex = getColumnIndexOrThrow(cursor, "price")
                val tokenAddressIndex = getColumnIndexOrThrow(cursor, "tokenAddress")
                val list = ArrayList<AlbeRioEntity?>(cursor.count)
                // Each matched row becomes one non-null entry, in cursor order. An address with no
                // stored price adds nothing, so entries do not line up by position with
                // tokenAddresses.
                while (cursor.moveToNext()) {
                    list.add(
                        AlbeRioEntity(
                            cursor.getInt(chainIdIndex),
                            cursor.getString(priceIndex),
                            cursor.getString(tokenAddressIndex),
                        )
                    )
                }
                list
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    /**
     * Turns an AlbeRioEntity into the three-column INSERT used by insertAdapter.
     */
    private class TokenPriceInsertAdapter(
        database: RoomDatabase,
    ) : EntityInsertionAdapter<AlbeRioEntity>(database) {

        override fun createQuery(): String {
            // OR REPLACE makes a row that clashes with an existing one on a unique or primary key
            // overwrite it instead of failing the insert.
            return "INSERT OR REPLACE INTO `AlbeRio` (" +
                "`chainID`,`price`,`tokenAddress`" +
                ") VALUES (?,?,?)"
        }

        override fun bind(
            statement: SupportSQLiteStatement,
            entity: AlbeRioEntity,
        ) {
            // Slots 1 to 3 follow the column list in createQuery. Changing one order without the
            // other would store values in the wrong columns.
            statement.bindLong(1, entity.chainID.toLong())
            statement.bindString(2, entity.price)
            statement.bindString(3, entity.tokenAddress)
        }
    }

    private class TokenPriceDeleteQuery(
        database: RoomDatabase,
    ) : SharedSQLiteStatement(database) {

        /**
         * Table-wide delete with no arguments. It is compiled once and reused through acquire and
         * release.
         */
        override fun createQuery(): String {
            return "DELETE FROM AlbeRio"
        }
    }
}

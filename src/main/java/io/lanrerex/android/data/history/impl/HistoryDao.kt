package io.lanrerex.android.data.history.impl

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.migrations.createFlow
import app.migrations.executeInTransaction
import app.migrations.executeWithCancellation
import app.util5.StringListConverter
import io.lanrerex.android.data.entities.tx.TxHistoryItemType
import io.lanrerex.android.data.entities.tx.TxSendingParams
import io.lanrerex.android.data.history.api.model.HistoryTransactionChange
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import tx.converters.HistoryChangesParser
import tx.converters.TxHistoryItemTypeParser
import tx.converters.TxSendingParamsParser

/**
 * Room DAO for the History table. Rows with an empty id are the app's own pending transactions;
 * rows from the history API carry the API's event id. The item type, sending params and changes
 * columns are JSON, read and written through the converters the database was built with.
 */
class HistoryDao(
    private val database: RoomDatabase,
) : HistoryRepositoryModels {

    private val itemTypeConverter: TxHistoryItemTypeParser by lazy {
        checkNotNull(database.getTypeConverter(TxHistoryItemTypeParser::class.java))
    }
    private val sendingParamsConverter: TxSendingParamsParser by lazy {
        checkNotNull(database.getTypeConverter(TxSendingParamsParser::class.java))
    }
    private val changesConverter: HistoryChangesParser by lazy {
        checkNotNull(database.getTypeConverter(HistoryChangesParser::class.java))
    }

    private val insertAdapter = object : EntityInsertionAdapter<HistoryRepositoryModels.HistoryEntry>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `History` (`id`,`hash`,`walletAddress`,`chainId`,`timestampMs`,`type`,`rating`,`status`,`keywords`,`timeLeftSec`,`nonce`,`txType`,`content`,`itemType`,`sendingParams`,`localTxPayload`,`pendingTxInfoJson`,`changes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: HistoryRepositoryModels.HistoryEntry) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.hash)
            statement.bindString(3, entity.walletAddress)
            statement.bindLong(4, entity.chainId.toLong())
            statement.bindLong(5, entity.timestampMs)
            statement.bindLong(6, entity.type.toLong())
            statement.bindLong(7, entity.rating.toLong())
            statement.bindLong(8, entity.status.toLong())
            statement.bindString(9, StringListConverter.joinList(entity.keywords))
            bindNullable(statement, 10, entity.timeLeftSec)
            bindNullable(statement, 11, entity.nonce)
            bindNullable(statement, 12, entity.txType)
            statement.bindBlob(13, entity.content)
            bindNullable(statement, 14, entity.itemType?.let {
                itemTypeConverter.json.encodeToString(TxHistoryItemType.serializer(), it)
            })
            bindNullable(statement, 15, entity.sendingParams?.let {
                sendingParamsConverter.json.encodeToString(TxSendingParams.serializer(), it)
            })
            if (entity.localTxPayload == null) statement.bindNull(16) else statement.bindBlob(16, entity.localTxPayload)
            bindNullable(statement, 17, entity.pendingTxInfoJson)
            bindNullable(statement, 18, entity.changes?.let {
                changesConverter.json.encodeToString(ListSerializer(HistoryTransactionChange.serializer()), it)
            })
        }
    }

    override suspend fun getItemsPage(
        chainId: Int?,
        walletAddress: String,
        fromMs: Long,
        limit: Int,
    ): List<HistoryRepositoryModels.HistoryEntry> = queryList(
        "SELECT * FROM History WHERE walletAddress = ? AND (? IS NULL OR chainId = ?) AND timestampMs < ? ORDER BY timestampMs DESC LIMIT ?",
        walletAddress, chainId, chainId, fromMs, limit,
    )

    override suspend fun insertItems(entities: List<HistoryRepositoryModels.HistoryEntry>) {
        executeInTransaction(database, Callable {
            database.beginTransaction()
            try {
                insertAdapter.insert(entities)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun deleteItemsByWallet(chainId: Int, walletAddress: String) {
        execute("DELETE FROM History WHERE walletAddress = ? AND chainId = ? AND id != ''", walletAddress, chainId)
    }

    override fun observeItemsByWallet(walletAddress: String?, chainId: Int?): Flow<List<HistoryRepositoryModels.HistoryEntry>> =
        observeList(
            "SELECT * FROM History WHERE (? IS NULL OR walletAddress = ?) AND (? IS NULL OR chainId = ?) ORDER BY timestampMs DESC",
            walletAddress, walletAddress, chainId, chainId,
        )

    override suspend fun getLatestItem(walletAddress: String?, segment: Int?): HistoryRepositoryModels.HistoryEntry? = queryList(
        "SELECT * FROM History WHERE (? IS NULL OR walletAddress = ?) AND (? IS NULL OR chainId = ?) AND id != '' ORDER BY timestampMs DESC LIMIT 1",
        walletAddress, walletAddress, segment, segment,
    ).firstOrNull()

    override suspend fun getPendingItems(walletAddress: String): List<HistoryRepositoryModels.HistoryEntry> = queryList(
        "SELECT * FROM History WHERE walletAddress = ? AND status = 1 ORDER BY timestampMs DESC",
        walletAddress,
    )

    override suspend fun getItemByHash(hash: String): HistoryRepositoryModels.HistoryEntry? = queryList(
        "SELECT * FROM History WHERE hash = ? ORDER BY timestampMs DESC LIMIT 1",
        hash,
    ).firstOrNull()

    override suspend fun deleteExpiredItems(chainId: Int, cutoffTimestamp: Long) {
        execute("DELETE FROM History WHERE chainId = ? AND status = 1 AND timestampMs < ?", chainId, cutoffTimestamp)
    }

    override suspend fun getItemsForChain(
        chainId: Int,
        walletAddress: String?,
        fromTimestamp: Long,
        limit: Int,
    ): List<HistoryRepositoryModels.HistoryEntry> = queryList(
        "SELECT * FROM History WHERE chainId = ? AND (? IS NULL OR walletAddress = ?) AND timestampMs < ? ORDER BY timestampMs DESC LIMIT ?",
        chainId, walletAddress, walletAddress, fromTimestamp, limit,
    )

    override suspend fun getItemsPageInRange(
        chainId: Int?,
        walletAddress: String,
        fromTimestamp: Long,
        toTimestamp: Long,
        limit: Int,
    ): List<HistoryRepositoryModels.HistoryEntry> = queryList(
        "SELECT * FROM History WHERE walletAddress = ? AND (? IS NULL OR chainId = ?) AND timestampMs >= ? AND timestampMs <= ? ORDER BY timestampMs DESC LIMIT ?",
        walletAddress, chainId, chainId, fromTimestamp, toTimestamp, limit,
    )

    override suspend fun getAllItems(): List<HistoryRepositoryModels.HistoryEntry> =
        queryList("SELECT * FROM History ORDER BY timestampMs DESC")

    override fun observeItemsSince(
        chainId: Int,
        afterTimestamp: Long,
        walletAddress: String,
    ): Flow<List<HistoryRepositoryModels.HistoryEntry>> = observeList(
        "SELECT * FROM History WHERE chainId = ? AND timestampMs > ? AND walletAddress = ? ORDER BY timestampMs DESC",
        chainId, afterTimestamp, walletAddress,
    )

    override suspend fun deleteAllItems() {
        execute("DELETE FROM History")
    }

    override suspend fun getItemsByWallet(chainId: Int, walletAddress: String): List<HistoryRepositoryModels.HistoryEntry> = queryList(
        "SELECT * FROM History WHERE chainId = ? AND walletAddress = ? ORDER BY timestampMs DESC",
        chainId, walletAddress,
    )

    override suspend fun getItemsInRange(
        chainId: Int,
        walletAddress: String?,
        fromTimestamp: Long,
        toTimestamp: Long,
        limit: Int,
    ): List<HistoryRepositoryModels.HistoryEntry> = queryList(
        "SELECT * FROM History WHERE chainId = ? AND (? IS NULL OR walletAddress = ?) AND timestampMs >= ? AND timestampMs <= ? ORDER BY timestampMs DESC LIMIT ?",
        chainId, walletAddress, walletAddress, fromTimestamp, toTimestamp, limit,
    )

    override suspend fun deleteByHash(chainId: Int, hash: String) {
        execute("DELETE FROM History WHERE chainId = ? AND hash = ?", chainId, hash)
    }

    override suspend fun deleteByNonce(chainId: Int, nonce: Long) {
        execute("DELETE FROM History WHERE chainId = ? AND nonce = ? AND id = ''", chainId, nonce)
    }

    private fun acquire(sql: String, args: Array<out Any?>): RoomSQLiteQuery {
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, arg ->
            when (arg) {
                null -> query.bindNull(i + 1)
                is String -> query.bindString(i + 1, arg)
                is Int -> query.bindLong(i + 1, arg.toLong())
                is Long -> query.bindLong(i + 1, arg)
                else -> error("Unsupported argument $arg")
            }
        }
        return query
    }

    private suspend fun queryList(sql: String, vararg args: Any?): List<HistoryRepositoryModels.HistoryEntry> {
        val query = acquire(sql, args)
        val signal = CancellationSignal()
        return executeWithCancellation(database, false, signal, Callable {
            val cursor = dbQuery(database, query, false, signal)
            try {
                readEntries(cursor)
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    private fun observeList(sql: String, vararg args: Any?): Flow<List<HistoryRepositoryModels.HistoryEntry>> {
        val query = acquire(sql, args)
        val callable = object : Callable<List<HistoryRepositoryModels.HistoryEntry>> {
            override fun call(): List<HistoryRepositoryModels.HistoryEntry> {
                val cursor = dbQuery(database, query, false, null)
                return try {
                    readEntries(cursor)
                } finally {
                    cursor.close()
                }
            }

            fun finalize() {
                query.release()
            }
        }
        return createFlow(database, false, arrayOf("History"), callable)
    }

    private suspend fun execute(sql: String, vararg args: Any?) {
        executeInTransaction(database, Callable {
            val statement = database.compileStatement(sql)
            args.forEachIndexed { i, arg ->
                when (arg) {
                    null -> statement.bindNull(i + 1)
                    is String -> statement.bindString(i + 1, arg)
                    is Int -> statement.bindLong(i + 1, arg.toLong())
                    is Long -> statement.bindLong(i + 1, arg)
                    else -> error("Unsupported argument $arg")
                }
            }
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                statement.close()
            }
        })
    }

    private fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: Any?) {
        when (value) {
            null -> statement.bindNull(index)
            is String -> statement.bindString(index, value)
            is Long -> statement.bindLong(index, value)
            else -> error("Unsupported value $value")
        }
    }

    /**
     * Maps every row of a full History row query, in cursor order.
     */
    private fun readEntries(cursor: Cursor): List<HistoryRepositoryModels.HistoryEntry> {
        val idIndex = getColumnIndexOrThrow(cursor, "id")
        val hashIndex = getColumnIndexOrThrow(cursor, "hash")
        val walletAddressIndex = getColumnIndexOrThrow(cursor, "walletAddress")
        val chainIdIndex = getColumnIndexOrThrow(cursor, "chainId")
        val timestampIndex = getColumnIndexOrThrow(cursor, "timestampMs")
        val typeIndex = getColumnIndexOrThrow(cursor, "type")
        val ratingIndex = getColumnIndexOrThrow(cursor, "rating")
        val statusIndex = getColumnIndexOrThrow(cursor, "status")
        val keywordsIndex = getColumnIndexOrThrow(cursor, "keywords")
        val timeLeftSecIndex = getColumnIndexOrThrow(cursor, "timeLeftSec")
        val nonceIndex = getColumnIndexOrThrow(cursor, "nonce")
        val txTypeIndex = getColumnIndexOrThrow(cursor, "txType")
        val contentIndex = getColumnIndexOrThrow(cursor, "content")
        val itemTypeIndex = getColumnIndexOrThrow(cursor, "itemType")
        val sendingParamsIndex = getColumnIndexOrThrow(cursor, "sendingParams")
        val localTxPayloadIndex = getColumnIndexOrThrow(cursor, "localTxPayload")
        val pendingTxInfoJsonIndex = getColumnIndexOrThrow(cursor, "pendingTxInfoJson")
        val changesIndex = getColumnIndexOrThrow(cursor, "changes")
        val entries = ArrayList<HistoryRepositoryModels.HistoryEntry>(cursor.count)
        while (cursor.moveToNext()) {
            entries.add(
                HistoryRepositoryModels.HistoryEntry(
                    id = cursor.getString(idIndex),
                    hash = cursor.getString(hashIndex),
                    walletAddress = cursor.getString(walletAddressIndex),
                    chainId = cursor.getInt(chainIdIndex),
                    timestampMs = cursor.getLong(timestampIndex),
                    type = cursor.getInt(typeIndex),
                    rating = cursor.getInt(ratingIndex),
                    status = cursor.getInt(statusIndex),
                    keywords = StringListConverter.splitList(cursor.stringOrNull(keywordsIndex)),
                    timeLeftSec = if (cursor.isNull(timeLeftSecIndex)) null else cursor.getLong(timeLeftSecIndex),
                    nonce = if (cursor.isNull(nonceIndex)) null else cursor.getLong(nonceIndex),
                    txType = cursor.stringOrNull(txTypeIndex),
                    content = cursor.getBlob(contentIndex),
                    itemType = itemTypeConverter.parse(cursor.stringOrNull(itemTypeIndex)),
                    sendingParams = sendingParamsConverter.parse(cursor.stringOrNull(sendingParamsIndex)),
                    localTxPayload = if (cursor.isNull(localTxPayloadIndex)) null else cursor.getBlob(localTxPayloadIndex),
                    pendingTxInfoJson = cursor.stringOrNull(pendingTxInfoJsonIndex),
                    changes = changesConverter.parse(cursor.stringOrNull(changesIndex)),
                )
            )
        }
        return entries
    }

    private fun Cursor.stringOrNull(index: Int): String? = if (isNull(index)) null else getString(index)
}

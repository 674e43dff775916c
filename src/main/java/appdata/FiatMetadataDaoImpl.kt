package appdata

import android.os.CancellationSignal
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.migrations.executeInTransaction
import app.migrations.executeWithCancellation
import data.dao.FiatMetadataDao
import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity
import java.util.concurrent.Callable

/**
 * Room DAO for the FiatMetadata table (one row per fiat currency code).
 */
class FiatMetadataDaoImpl(
    private val database: RoomDatabase,
) : FiatMetadataDao {

    private val insertAdapter = object : EntityInsertionAdapter<FiatCurrencyMetadataEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `FiatMetadata` (`name`,`symbolNative`,`code`,`emoji`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: FiatCurrencyMetadataEntity) {
            statement.bindString(1, entity.name)
            statement.bindString(2, entity.symbolNative)
            statement.bindString(3, entity.code)
            statement.bindString(4, entity.emoji)
        }
    }

    override suspend fun getAll(): List<FiatCurrencyMetadataEntity> =
        query(RoomSQLiteQuery.acquire("SELECT * FROM FiatMetadata", 0))

    override suspend fun getByCode(code: String): FiatCurrencyMetadataEntity? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM FiatMetadata WHERE code = ?", 1)
        statement.bindString(1, code)
        return query(statement).firstOrNull()
    }

    override suspend fun getByCodes(codes: Set<String>): List<FiatCurrencyMetadataEntity> {
        val sql = StringBuilder("SELECT * FROM FiatMetadata WHERE code IN (")
        appendPlaceholders(sql, codes.size)
        sql.append(")")
        val statement = RoomSQLiteQuery.acquire(sql.toString(), codes.size)
        codes.forEachIndexed { i, code -> statement.bindString(i + 1, code) }
        return query(statement)
    }

    override suspend fun insertAll(entities: List<FiatCurrencyMetadataEntity>) {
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

    override suspend fun findAny(): FiatCurrencyMetadataEntity? =
        query(RoomSQLiteQuery.acquire("SELECT * FROM FiatMetadata LIMIT 1", 0)).firstOrNull()

    private suspend fun query(statement: RoomSQLiteQuery): List<FiatCurrencyMetadataEntity> {
        val signal = CancellationSignal()
        return executeWithCancellation(database, false, signal, Callable {
            val cursor = dbQuery(database, statement, false, signal)
            try {
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val symbolIndex = getColumnIndexOrThrow(cursor, "symbolNative")
                val codeIndex = getColumnIndexOrThrow(cursor, "code")
                val emojiIndex = getColumnIndexOrThrow(cursor, "emoji")
                val list = ArrayList<FiatCurrencyMetadataEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(
                        FiatCurrencyMetadataEntity(
                            cursor.getString(nameIndex),
                            cursor.getString(symbolIndex),
                            cursor.getString(codeIndex),
                            cursor.getString(emojiIndex),
                        )
                    )
                }
                list
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }
}

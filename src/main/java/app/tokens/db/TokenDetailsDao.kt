/*
 * Stores and loads TokenDetails rows with Room primitives. TokenDetailsInsertAdapter binds an
 * entity's fifteen columns to an INSERT OR REPLACE statement. TokenDetailsDaoImpl uses that
 * adapter inside a transaction to save, and reads one row back by chainId and address. The
 * provider enum is written as a string and parsed with valueOf on read. verificationProviderNames
 * is stored as one string built by StringListConverter.joinList and split back with splitList.
 */
package app.tokens.db

import android.os.CancellationSignal
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import app.migrations.executeInTransaction
import app.migrations.executeWithCancellation
import app.util5.StringListConverter
import java.util.concurrent.Callable
import androidx.sqlite.db.SupportSQLiteStatement
import chart.points.TokenDetails
import io.lanrerex.android.data.tokens.api.model.TokenDetailsProvider

class TokenDetailsInsertAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<TokenDetails>(database) {
    override fun createQuery(): String {
        // OR REPLACE means a conflicting row is replaced whole, so any column that is null in the
        // new entity becomes NULL.
        return "INSERT OR REPLACE INTO `TokenDetails` (`chainId`,`address`,`symbol`,`name`,`type`,`site`,`fullDescription`,`shortDescription`,`provider`,`providerUrl`,`marketCap`,`volume24`,`totalSupply`,`circulatingSupply`,`verificationProviderNames`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(stmt: SupportSQLiteStatement, entity: TokenDetails) {
        // Bind indexes 1 to 15 follow the column order in createQuery, so adding or reordering a
        // column means changing both places.
        stmt.bindLong(1, entity.chainId.toLong())
        stmt.bindString(2, entity.address)
        if (entity.symbol == null) {
            stmt.bindNull(3)
        } else {
            stmt.bindString(3, entity.symbol)
        }
        if (entity.name == null) {
            stmt.bindNull(4)
        } else {
            stmt.bindString(4, entity.name)
        }
        if (entity.type == null) {
            stmt.bindNull(5)
        } else {
            stmt.bindString(5, entity.type)
        }
        if (entity.site == null) {
            stmt.bindNull(6)
        } else {
            stmt.bindString(6, entity.site)
        }
        if (entity.fullDescription == null) {
            stmt.bindNull(7)
        } else {
            stmt.bindString(7, entity.fullDescription)
        }
        if (entity.shortDescription == null) {
            stmt.bindNull(8)
        } else {
            stmt.bindString(8, entity.shortDescription)
        }
        if (entity.provider == null) {
            stmt.bindNull(9)
        } else {
            val _tmp: TokenDetailsProvider = entity.provider
            val _result: String
            // The value is mapped by ordinal: 0 becomes "CoinGecko" and 1 becomes "CoinMarketCap".
            // Any further enum constant throws here and aborts the insert. On read, valueOf must
            // find a constant whose name equals the stored string.
            when (_tmp.ordinal) {
                0 -> _result = "CoinGecko"
                1 -> _result = "CoinMarketCap"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $_tmp")
            }
            stmt.bindString(9, _result)
        }
        if (entity.providerUrl == null) {
            stmt.bindNull(10)
        } else {
            stmt.bindString(10, entity.providerUrl)
        }
        if (entity.marketCap == null) {
            stmt.bindNull(11)
        } else {
            stmt.bindDouble(11, entity.marketCap)
        }
        if (entity.volume24 == null) {
            stmt.bindNull(12)
        } else {
            stmt.bindDouble(12, entity.volume24)
        }
        if (entity.totalSupply == null) {
            stmt.bindNull(13)
        } else {
            stmt.bindDouble(13, entity.totalSupply)
        }
        if (entity.circulatingSupply == null) {
            stmt.bindNull(14)
        } else {
            stmt.bindDouble(14, entity.circulatingSupply)
        }
        // A null result from joinList is stored as NULL and reads back as a null list.
        val _tmp_1: String? = StringListConverter.joinList(entity.verificationProviderNames)
        if (_tmp_1 == null) {
            stmt.bindNull(15)
        } else {
            stmt.bindString(15, _tmp_1)
        }
    }
}

/**
 * Room DAO for the TokenDetails table, one row per chain and token address.
 */
class TokenDetailsDaoImpl(
    private val database: RoomDatabase,
) : TokenDetailsLocalDataSource {

    private val insertAdapter = TokenDetailsInsertAdapter(database)

    override suspend fun getTokenDetails(chainId: Int, address: String): TokenDetails? {
        // The argument count of 2 matches the two placeholders. The query comes from Room's pool
        // and is released in the finally block below.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM TokenDetails WHERE chainId = ? AND address = ?", 2)
        statement.bindLong(1, chainId.toLong())
        statement.bindString(2, address)
        val signal = CancellationSignal()
        // The same CancellationSignal goes to the helper and to the query call.
        return executeWithCancellation(database, false, signal, Callable {
            val cursor = dbQuery(database, statement, false, signal)
            try {
                // When no row matches, the result is null rather than an exception.
                if (!cursor.moveToFirst()) return@Callable null
                // Both helpers turn SQL NULL into Kotlin null and look columns up by name, so the
                // column order of SELECT * does not matter. A missing column throws.
                fun string(column: String): String? =
                    getColumnIndexOrThrow(cursor, column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
                fun double(column: String): Double? =
                    getColumnIndexOrThrow(cursor, column).let { if (cursor.isNull(it)) null else cursor.getDouble(it) }
                TokenDetails(
                    chainId = cursor.getInt(getColumnIndexOrThrow(cursor, "chainId")),
                    address = cursor.getString(getColumnIndexOrThrow(cursor, "address")),
                    symbol = string("symbol"),
                    name = string("name"),
                    type = string("type"),
                    site = string("site"),
                    fullDescription = string("fullDescription"),
                    shortDescription = string("shortDescription"),
                    provider = string("provider")?.let { TokenDetailsProvider.valueOf(it) },
                    providerUrl = string("providerUrl"),
                    marketCap = double("marketCap"),
                    volume24 = double("volume24"),
                    totalSupply = double("totalSupply"),
                    circulatingSupply = double("circulatingSupply"),
                    verificationProviderNames = string("verificationProviderNames")?.let { StringListConverter.splitList(it) },
                )
            } finally {
                // Closing the cursor and releasing the statement in finally returns the pooled
                // statement even when mapping throws, for example when valueOf gets an unknown
                // provider string.
                cursor.close()
                statement.release()
            }
        })
    }

    override suspend fun saveTokenDetails(details: TokenDetails) {
        executeInTransaction(database, Callable {
            // setTransactionSuccessful is reached only when the insert does not throw.
            // endTransaction then commits on success and rolls back otherwise.
            database.beginTransaction()
            try {
                insertAdapter.insert(details)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }
}

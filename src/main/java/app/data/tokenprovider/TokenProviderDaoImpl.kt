/*
 * Reads and writes TokenProvider rows (a name and an optional logo) through Room. Both query
 * methods build a RoomSQLiteQuery, run it through executeWithCancellation, map each cursor row to
 * a TokenProvider and release the statement in a finally block. Writes go through the shared
 * insertion adapter inside executeInTransaction, and that adapter's SQL is INSERT OR REPLACE.
 */
package app.data.tokenprovider

import androidx.room.util.query as dbQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.entity.TokenProvider
import app.migrations.executeInTransaction
import app.migrations.executeWithCancellation
import java.util.concurrent.Callable

internal class TokenProviderDaoImpl(val __db: RoomDatabase) : TokensDao {
    /**
     * Built once per DAO and reused by every replaceTokens call; it binds name and logo to the
     * adapter's INSERT OR REPLACE statement.
     */
    val __insertionAdapterOfTokenProvider: EntityInsertionAdapter<TokenProvider> =
            TokenProviderInsertionAdapter(__db)

    /**
     * Returns every row sorted by name; an empty table gives an empty list.
     */
    public override suspend fun getAllTokens(): List<TokenProvider> {
        val _sql: String = "SELECT * FROM TokenProvider ORDER BY name"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return executeWithCancellation(__db, false, CancellationSignal(), Callable<List<TokenProvider>>
                {
                    val _cursor: Cursor = dbQuery(__db, _statement, false)
                    try {
                        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfLogo: Int = getColumnIndexOrThrow(_cursor, "logo")
                        // Sized from the row count up front, so adding rows does not grow the list
                        // again.
                        val _result: MutableList<TokenProvider> = ArrayList<TokenProvider>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: TokenProvider
                            val _tmpName: String
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                            val _tmpLogo: String?
                            if (_cursor.isNull(_cursorIndexOfLogo)) {
                                _tmpLogo = null
                            } else {
                                _tmpLogo = _cursor.getString(_cursorIndexOfLogo)
                            }
                            _item = TokenProvider(name = _tmpName, logo = _tmpLogo)
                            _result.add(_item)
                        }
                        _result
                    } finally {
                        // Runs even if reading a row throws: the cursor is closed and the pooled
                        // statement is released so it can be acquired again.
                        _cursor.close()
                        _statement.release()
                    }
                })
    }

    /**
     * Only reads, despite the name: it selects rows whose name is in names and whose logo is set,
     * sorted by name. A name with no such row is simply missing from the result.
     */
    public override suspend fun insertTokens(names: List<String>): List<TokenProvider> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM TokenProvider WHERE name IN (")
        val _inputSize: Int = names.size
        // Writes one ? per name, separated by commas; for names ["a", "b"] the SQL becomes
        // ...WHERE name IN (?,?) AND logo IS NOT NULL ORDER BY name.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") AND logo IS NOT NULL ORDER BY name")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 0 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        // SQLite parameters are 1-based, so "a" binds to index 1 and "b" to index 2, in the same
        // order as the placeholders.
        var _argIndex: Int = 1
        for (_item in names) {
            _statement.bindString(_argIndex, _item)
            _argIndex++
        }
        return executeWithCancellation(__db, false, CancellationSignal(), Callable<List<TokenProvider>> {
            val _cursor: Cursor = dbQuery(__db, _statement, false)
            try {
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                val _cursorIndexOfLogo: Int = getColumnIndexOrThrow(_cursor, "logo")
                val _result: MutableList<TokenProvider> = ArrayList<TokenProvider>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    // The WHERE clause already drops rows with a NULL logo, so every returned row
                    // takes the non-null branch.
                    val _tmpLogo: String? = if (_cursor.isNull(_cursorIndexOfLogo)) null else _cursor.getString(_cursorIndexOfLogo)
                    _result.add(TokenProvider(name = _cursor.getString(_cursorIndexOfName), logo = _tmpLogo))
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    public override suspend fun replaceTokens(tokens: ArrayList<TokenProvider>): Unit {
        // INSERT OR REPLACE adds each row, and a row that conflicts with an existing unique key
        // replaces the old one instead of failing.
        executeInTransaction(__db, Callable { __insertionAdapterOfTokenProvider.insert(tokens) })
    }
}

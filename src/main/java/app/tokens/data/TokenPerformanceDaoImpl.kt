/*
 * Stores and reads per-token performance rows in the TokenDetailsPerformance table, looked up by
 * chain id, token address and wallet address. insertTokenPerformance writes a whole
 * TokenPerformance through the insertion adapter inside an explicit transaction, replacing any
 * conflicting row. getTokenPerformance binds the three keys, runs the select through
 * executeWithCancellation and maps the first matching row back into a TokenPerformance. Both
 * directions handle fourteen columns, and their order in the insert column list, the bind
 * positions and the constructor call must stay in step. The ten profit and ROI values may be null,
 * while ids, addresses and the update timestamp are always bound and read as concrete values.
 */
package app.tokens.data

import androidx.room.util.query as dbQuery
import androidx.room.util.getColumnIndexOrThrow

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.migrations.executeInTransaction
import app.migrations.executeWithCancellation
import performance.TokenPerformance
import java.util.concurrent.Callable

class TokenPerformanceDaoImpl(
    database: RoomDatabase,
) : PerformanceLocalSource {
    private val __db: RoomDatabase = database

    /**
     * Built once per DAO instance from __db and used by every insertTokenPerformance call.
     */
    private val __insertAdapterOfTokenPerformance: EntityInsertionAdapter<TokenPerformance> =
        object : EntityInsertionAdapter<TokenPerformance>(__db) {
            // With INSERT OR REPLACE, a new row that collides with a unique or primary key deletes
            // the old row and writes this one, so writing the same key twice overwrites instead of
            // failing.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `TokenDetailsPerformance` (`chainId`,`tokenAddress`,`walletAddress`,`profitFiat24Hours`,`roiPercent24Hours`,`profitFiat1Week`,`roiPercent1Week`,`profitFiat1Month`,`roiPercent1Month`,`profitFiat1Year`,`roiPercent1Year`,`profitFiat3Years`,`roiPercent3Years`,`lastUpdateTimestampMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: TokenPerformance) {
                // Placeholder numbers follow the column list above. chainId is widened from Int to
                // Long because integers are bound only as Long.
                statement.bindLong(1, entity.chainId.toLong())
                statement.bindString(2, entity.tokenAddress)
                statement.bindString(3, entity.walletAddress)
                // Each nullable metric takes the same branch: bindDouble needs a non-null Double,
                // so a missing value is bound as SQL NULL. For example, profitFiat24Hours = null
                // stores NULL at position 4, while 12.5 stores 12.5.
                if (entity.profitFiat24Hours == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindDouble(4, entity.profitFiat24Hours)
                }
                if (entity.roiPercent24Hours == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindDouble(5, entity.roiPercent24Hours)
                }
                if (entity.profitFiat1Week == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindDouble(6, entity.profitFiat1Week)
                }
                if (entity.roiPercent1Week == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(7, entity.roiPercent1Week)
                }
                if (entity.profitFiat1Month == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindDouble(8, entity.profitFiat1Month)
                }
                if (entity.roiPercent1Month == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindDouble(9, entity.roiPercent1Month)
                }
                if (entity.profitFiat1Year == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindDouble(10, entity.profitFiat1Year)
                }
                if (entity.roiPercent1Year == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindDouble(11, entity.roiPercent1Year)
                }
                if (entity.profitFiat3Years == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindDouble(12, entity.profitFiat3Years)
                }
                if (entity.roiPercent3Years == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindDouble(13, entity.roiPercent3Years)
                }
                // The timestamp is non-null and always bound, so position 14 never receives NULL.
                statement.bindLong(14, entity.lastUpdateTimestampMillis)
            }
        }

    override suspend fun insertTokenPerformance(value: TokenPerformance) = executeInTransaction(__db, Callable {
        // The insert is committed only if setTransactionSuccessful is reached. If insert throws,
        // endTransaction in the finally block rolls the write back and the exception reaches the
        // caller.
        __db.beginTransaction()
        try {
            __insertAdapterOfTokenPerformance.insert(value)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * Returns at most one TokenPerformance for the exact combination of chain id, token address
     * and wallet address, or null when none is stored.
     */
    override suspend fun getTokenPerformance(
        chainId: Int,
        tokenAddress: String,
        walletAddress: String,
    ): TokenPerformance? {
        // The three placeholders are bound below in this order: chainId, tokenAddress,
        // walletAddress.
        val _sql: String = "SELECT * FROM TokenDetailsPerformance WHERE chainId = ? AND tokenAddress = ? AND walletAddress = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, chainId.toLong())
        _argIndex = 2
        _statement.bindString(_argIndex, tokenAddress)
        _argIndex = 3
        _statement.bindString(_argIndex, walletAddress)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return executeWithCancellation(__db, false, _cancellationSignal, Callable {
            val _stmt: Cursor = dbQuery(__db, _statement, false)
            try {
                // Columns are found by name rather than by position, so a change in SELECT *
                // column order does not break the mapping. A renamed or missing column throws here
                // instead.
                val _cursorIndexOfChainId: Int = getColumnIndexOrThrow(_stmt, "chainId")
                val _cursorIndexOfTokenAddress: Int = getColumnIndexOrThrow(_stmt, "tokenAddress")
                val _cursorIndexOfWalletAddress: Int = getColumnIndexOrThrow(_stmt, "walletAddress")
                val _cursorIndexOfProfitFiat24Hours: Int = getColumnIndexOrThrow(_stmt, "profitFiat24Hours")
                val _cursorIndexOfRoiPercent24Hours: Int = getColumnIndexOrThrow(_stmt, "roiPercent24Hours")
                val _cursorIndexOfProfitFiat1Week: Int = getColumnIndexOrThrow(_stmt, "profitFiat1Week")
                val _cursorIndexOfRoiPercent1Week: Int = getColumnIndexOrThrow(_stmt, "roiPercent1Week")
                val _cursorIndexOfProfitFiat1Month: Int = getColumnIndexOrThrow(_stmt, "profitFiat1Month")
                val _cursorIndexOfRoiPercent1Month: Int = getColumnIndexOrThrow(_stmt, "roiPercent1Month")
                val _cursorIndexOfProfitFiat1Year: Int = getColumnIndexOrThrow(_stmt, "profitFiat1Year")
                val _cursorIndexOfRoiPercent1Year: Int = getColumnIndexOrThrow(_stmt, "roiPercent1Year")
                val _cursorIndexOfProfitFiat3Years: Int = getColumnIndexOrThrow(_stmt, "profitFiat3Years")
                val _cursorIndexOfRoiPercent3Years: Int = getColumnIndexOrThrow(_stmt, "roiPercent3Years")
                val _cursorIndexOfLastUpdateTimestampMillis: Int = getColumnIndexOrThrow(_stmt,
                        "lastUpdateTimestampMillis")
                val _result: TokenPerformance?
                if (_stmt.moveToFirst()) {
                    val _tmpChainId: Int
                    // chainId, tokenAddress and walletAddress are read without a null check,
                    // matching the non-null bind calls that wrote them on insert.
                    _tmpChainId = _stmt.getInt(_cursorIndexOfChainId)
                    val _tmpTokenAddress: String
                    _tmpTokenAddress = _stmt.getString(_cursorIndexOfTokenAddress)
                    val _tmpWalletAddress: String
                    _tmpWalletAddress = _stmt.getString(_cursorIndexOfWalletAddress)
                    // Each nullable metric is checked with isNull first because getDouble cannot
                    // return null, so a NULL column comes back as null rather than as a number.
                    val _tmpProfitFiat24Hours: Double?
                    if (_stmt.isNull(_cursorIndexOfProfitFiat24Hours)) {
                        _tmpProfitFiat24Hours = null
                    } else {
                        _tmpProfitFiat24Hours = _stmt.getDouble(_cursorIndexOfProfitFiat24Hours)
                    }
                    val _tmpRoiPercent24Hours: Double?
                    if (_stmt.isNull(_cursorIndexOfRoiPercent24Hours)) {
                        _tmpRoiPercent24Hours = null
                    } else {
                        _tmpRoiPercent24Hours = _stmt.getDouble(_cursorIndexOfRoiPercent24Hours)
                    }
                    val _tmpProfitFiat1Week: Double?
                    if (_stmt.isNull(_cursorIndexOfProfitFiat1Week)) {
                        _tmpProfitFiat1Week = null
                    } else {
                        _tmpProfitFiat1Week = _stmt.getDouble(_cursorIndexOfProfitFiat1Week)
                    }
                    val _tmpRoiPercent1Week: Double?
                    if (_stmt.isNull(_cursorIndexOfRoiPercent1Week)) {
                        _tmpRoiPercent1Week = null
                    } else {
                        _tmpRoiPercent1Week = _stmt.getDouble(_cursorIndexOfRoiPercent1Week)
                    }
                    val _tmpProfitFiat1Month: Double?
                    if (_stmt.isNull(_cursorIndexOfProfitFiat1Month)) {
                        _tmpProfitFiat1Month = null
                    } else {
                        _tmpProfitFiat1Month = _stmt.getDouble(_cursorIndexOfProfitFiat1Month)
                    }
                    val _tmpRoiPercent1Month: Double?
                    if (_stmt.isNull(_cursorIndexOfRoiPercent1Month)) {
                        _tmpRoiPercent1Month = null
                    } else {
                        _tmpRoiPercent1Month = _stmt.getDouble(_cursorIndexOfRoiPercent1Month)
                    }
                    val _tmpProfitFiat1Year: Double?
                    if (_stmt.isNull(_cursorIndexOfProfitFiat1Year)) {
                        _tmpProfitFiat1Year = null
                    } else {
                        _tmpProfitFiat1Year = _stmt.getDouble(_cursorIndexOfProfitFiat1Year)
                    }
                    val _tmpRoiPercent1Year: Double?
                    if (_stmt.isNull(_cursorIndexOfRoiPercent1Year)) {
                        _tmpRoiPercent1Year = null
                    } else {
                        _tmpRoiPercent1Year = _stmt.getDouble(_cursorIndexOfRoiPercent1Year)
                    }
                    val _tmpProfitFiat3Years: Double?
                    if (_stmt.isNull(_cursorIndexOfProfitFiat3Years)) {
                        _tmpProfitFiat3Years = null
                    } else {
                        _tmpProfitFiat3Years = _stmt.getDouble(_cursorIndexOfProfitFiat3Years)
                    }
                    val _tmpRoiPercent3Years: Double?
                    if (_stmt.isNull(_cursorIndexOfRoiPercent3Years)) {
                        _tmpRoiPercent3Years = null
                    } else {
                        _tmpRoiPercent3Years = _stmt.getDouble(_cursorIndexOfRoiPercent3Years)
                    }
                    val _tmpLastUpdateTimestampMillis: Long
                    _tmpLastUpdateTimestampMillis = _stmt.getLong(_cursorIndexOfLastUpdateTimestampMillis)
                    // The arguments are positional and must follow the TokenPerformance
                    // constructor order, which here matches the insert column list from chainId
                    // through lastUpdateTimestampMillis.
                    _result = TokenPerformance(_tmpChainId,_tmpTokenAddress,_tmpWalletAddress,_tmpProfitFiat24Hours,_tmpRoiPercent24Hours,_tmpProfitFiat1Week,_tmpRoiPercent1Week,_tmpProfitFiat1Month,_tmpRoiPercent1Month,_tmpProfitFiat1Year,_tmpRoiPercent1Year,_tmpProfitFiat3Years,_tmpRoiPercent3Years,_tmpLastUpdateTimestampMillis)
                } else {
                    _result = null
                }
                _result
            } finally {
                // The cursor is closed and then the query is released, whether mapping succeeded
                // or threw. _statement must not be touched after this point.
                _stmt.close()
                _statement.release()
            }
        })
    }
}

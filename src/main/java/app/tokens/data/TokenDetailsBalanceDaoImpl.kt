/*
 * Implements TokenDetailsBalanceDao over a RoomDatabase for the TokenDetailsBalance table. Each
 * row holds one wallet's inflow, outflow, average price and transaction count for one token on one
 * chain. insertBalance writes through an insertion adapter with INSERT OR REPLACE inside a
 * transaction. getBalance binds chain, token and wallet, runs through CoroutinesRoom.execute and
 * maps the first row back. Both directions treat the five Double columns and txCount as nullable,
 * while chainId, both addresses and the timestamp are always present.
 */
package app.tokens.data

import androidx.room.util.query as dbQuery
import androidx.room.util.getColumnIndexOrThrow

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import android.database.Cursor
import android.os.CancellationSignal
import app.portfolio.model.TokenBalanceDetails
import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TokenDetailsBalanceDaoImpl(
  database: RoomDatabase,
) : TokenDetailsBalanceDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfTokenBalanceDetails: EntityInsertionAdapter<TokenBalanceDetails>

  init {
    this.__db = database
    // The statement text and the bind positions below must match column for column. Position n
    // binds the nth name in the column list, from chainId at 1 to lastUpdateTimestampMillis at 10.
    this.__insertionAdapterOfTokenBalanceDetails = object : EntityInsertionAdapter<TokenBalanceDetails>(database) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TokenDetailsBalance` (`chainId`,`tokenAddress`,`walletAddress`,`inflowAmount`,`inflowValue`,`outflowAmount`,`outflowValue`,`averagePrice`,`txCount`,`lastUpdateTimestampMillis`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TokenBalanceDetails) {
        statement.bindLong(1, entity.chainId.toLong())
        statement.bindString(2, entity.tokenAddress)
        statement.bindString(3, entity.walletAddress)
        // A missing value is bound as SQL NULL, not a default. A null inflowAmount therefore reads
        // back as null rather than 0.0.
        val _tmpInflowAmount: Double? = entity.inflowAmount
        if (_tmpInflowAmount == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpInflowAmount)
        }
        val _tmpInflowValue: Double? = entity.inflowValue
        if (_tmpInflowValue == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpInflowValue)
        }
        val _tmpOutflowAmount: Double? = entity.outflowAmount
        if (_tmpOutflowAmount == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpOutflowAmount)
        }
        val _tmpOutflowValue: Double? = entity.outflowValue
        if (_tmpOutflowValue == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpOutflowValue)
        }
        val _tmpAveragePrice: Double? = entity.averagePrice
        if (_tmpAveragePrice == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpAveragePrice)
        }
        // txCount is stored through bindLong; every Int fits in a long without loss.
        val _tmpTxCount: Int? = entity.txCount
        if (_tmpTxCount == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpTxCount.toLong())
        }
        // The timestamp is non-null, so it is bound directly with no null branch.
        statement.bindLong(10, entity.lastUpdateTimestampMillis)
      }
    }
  }

  /**
   * The true flag runs the block in a transaction. If insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back. A row that conflicts with an existing one
   * replaces it.
   */
  public override suspend fun insertBalance(balance: TokenBalanceDetails): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTokenBalanceDetails.insert(balance)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the row matching all three keys exactly, or null when none matches.
   */
  public override suspend fun getBalance(
    chainId: Int,
    tokenAddress: String,
    walletAddress: String,
  ): TokenBalanceDetails? {
    val _sql: String = "SELECT * FROM TokenDetailsBalance WHERE chainId = ? AND tokenAddress = ? AND walletAddress = ?"
    // The statement has three argument slots, bound 1 to 3 in the order the placeholders appear:
    // chainId, tokenAddress, walletAddress.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, chainId.toLong())
    _argIndex = 2
    _statement.bindString(_argIndex, tokenAddress)
    _argIndex = 3
    _statement.bindString(_argIndex, walletAddress)
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    val cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, cancellationSignal, object : Callable<TokenBalanceDetails?> {
      public override fun call(): TokenBalanceDetails? {
        val _cursor: Cursor = dbQuery(__db, _statement, false)
        try {
          // Indexes are looked up by name, so the column order returned by SELECT * does not
          // matter. A renamed or missing column throws here.
          val _cursorIndexOfChainId: Int = getColumnIndexOrThrow(_cursor, "chainId")
          val _cursorIndexOfTokenAddress: Int = getColumnIndexOrThrow(_cursor, "tokenAddress")
          val _cursorIndexOfWalletAddress: Int = getColumnIndexOrThrow(_cursor, "walletAddress")
          val _cursorIndexOfInflowAmount: Int = getColumnIndexOrThrow(_cursor, "inflowAmount")
          val _cursorIndexOfInflowValue: Int = getColumnIndexOrThrow(_cursor, "inflowValue")
          val _cursorIndexOfOutflowAmount: Int = getColumnIndexOrThrow(_cursor, "outflowAmount")
          val _cursorIndexOfOutflowValue: Int = getColumnIndexOrThrow(_cursor, "outflowValue")
          val _cursorIndexOfAveragePrice: Int = getColumnIndexOrThrow(_cursor, "averagePrice")
          val _cursorIndexOfTxCount: Int = getColumnIndexOrThrow(_cursor, "txCount")
          val _cursorIndexOfLastUpdateTimestampMillis: Int = getColumnIndexOrThrow(_cursor, "lastUpdateTimestampMillis")
          val _result: TokenBalanceDetails?
          if (_cursor.moveToFirst()) {
            val _tmpChainId: Int
            _tmpChainId = _cursor.getInt(_cursorIndexOfChainId)
            val _tmpTokenAddress: String
            _tmpTokenAddress = _cursor.getString(_cursorIndexOfTokenAddress)
            val _tmpWalletAddress: String
            _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress)
            val _tmpInflowAmount: Double?
            if (_cursor.isNull(_cursorIndexOfInflowAmount)) {
              _tmpInflowAmount = null
            } else {
              _tmpInflowAmount = _cursor.getDouble(_cursorIndexOfInflowAmount)
            }
            val _tmpInflowValue: Double?
            if (_cursor.isNull(_cursorIndexOfInflowValue)) {
              _tmpInflowValue = null
            } else {
              _tmpInflowValue = _cursor.getDouble(_cursorIndexOfInflowValue)
            }
            val _tmpOutflowAmount: Double?
            if (_cursor.isNull(_cursorIndexOfOutflowAmount)) {
              _tmpOutflowAmount = null
            } else {
              _tmpOutflowAmount = _cursor.getDouble(_cursorIndexOfOutflowAmount)
            }
            val _tmpOutflowValue: Double?
            if (_cursor.isNull(_cursorIndexOfOutflowValue)) {
              _tmpOutflowValue = null
            } else {
              _tmpOutflowValue = _cursor.getDouble(_cursorIndexOfOutflowValue)
            }
            val _tmpAveragePrice: Double?
            if (_cursor.isNull(_cursorIndexOfAveragePrice)) {
              _tmpAveragePrice = null
            } else {
              _tmpAveragePrice = _cursor.getDouble(_cursorIndexOfAveragePrice)
            }
            val _tmpTxCount: Int?
            if (_cursor.isNull(_cursorIndexOfTxCount)) {
              _tmpTxCount = null
            } else {
              _tmpTxCount = _cursor.getInt(_cursorIndexOfTxCount)
            }
            val _tmpLastUpdateTimestampMillis: Long
            _tmpLastUpdateTimestampMillis = _cursor.getLong(_cursorIndexOfLastUpdateTimestampMillis)
            // The arguments follow the same order as the insert's column list, so each value lands
            // in its own constructor field.
            _result = TokenBalanceDetails(_tmpChainId,_tmpTokenAddress,_tmpWalletAddress,_tmpInflowAmount,_tmpInflowValue,_tmpOutflowAmount,_tmpOutflowValue,_tmpAveragePrice,_tmpTxCount,_tmpLastUpdateTimestampMillis)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The statement goes back to Room's pool only after the cursor closes. Because this is
          // in finally, it is also released when reading throws.
          _statement.release()
        }
      }
    })
  }
}

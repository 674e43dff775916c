/*
 * Room DAO implementation over TokenBalanceTopUp, whose rows pair a wallet address with a chain
 * ID. insertBalance writes a row with REPLACE on conflict. getTokenBalances returns the rowid of a
 * matching row or 0, and getTokenBalancesPaged deletes the row for a wallet and chain. The insert
 * blocks on the caller's thread, while the other two suspend through Room's coroutine helpers.
 */
package balances.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom.Companion.execute
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.TokenBalanceTopUpEntity
import java.util.concurrent.Callable

/**
 * Room-style implementation of TokenBalanceTopUpDao over the TokenBalanceTopUp table.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class TopUpDaoImpl(
  private val __db: RoomDatabase,
) : TokenBalanceTopUpDao {
  private val __insertAdapter: EntityInsertionAdapter<TokenBalanceTopUpEntity>

  /**
   * A single compiled DELETE shared across calls; each use acquires it and must release it so it
   * can be handed out again.
   */
  private val __deleteQuery: SharedSQLiteStatement

  init {
    this.__insertAdapter = object :
        EntityInsertionAdapter<TokenBalanceTopUpEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TokenBalanceTopUp` (`walletAddress`,`chainId`) VALUES (?,?)"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: TokenBalanceTopUpEntity) {
        statement.bindString(1, entity.walletAddress)
        statement.bindLong(2, entity.chainId.toLong())
      }
    }
    this.__deleteQuery = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM TokenBalanceTopUp WHERE walletAddress = ? AND chainId = ?"
    }
  }

  public override fun insertBalance(entity: TokenBalanceTopUpEntity) {
    // Room asserts that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapter.insert(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Selects only the rowid, so a match returns that rowid and no match returns 0.
   */
  public override suspend fun getTokenBalances(chainId: Int, walletAddress: String): Long {
    val _sql: String = "SELECT rowid FROM TokenBalanceTopUp WHERE walletAddress = ? AND chainId = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, walletAddress)
    _argIndex = 2
    _statement.bindLong(_argIndex, chainId.toLong())
    // The signal lets Room cancel the query if the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return execute(__db, false, _cancellationSignal, object : Callable<Long> {
      public override fun call(): Long {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: Long
          if (_cursor.moveToFirst()) {
            val _tmp: Long
            _tmp = _cursor.getLong(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          // A one-shot statement, so it goes back to Room's pool as soon as the cursor is closed.
          _statement.release()
        }
      }
    })
  }

  /**
   * Deletes the TokenBalanceTopUp row matching the wallet and chain; if no row matches, nothing
   * changes.
   */
  public override suspend fun getTokenBalancesPaged(chainId: Int, walletAddress: String): Unit =
      androidx.room.CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __deleteQuery.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, walletAddress)
      _argIndex = 2
      _stmt.bindLong(_argIndex, chainId.toLong())
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Released in the outer finally, so the shared statement is returned even when the delete
        // or the commit throws.
        __deleteQuery.release(_stmt)
      }
    }
  })
}

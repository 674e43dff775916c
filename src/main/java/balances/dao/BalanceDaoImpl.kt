/*
 * Room DAO implementation that maps TokenBalanceEntity rows of BalancesAllowances to and from
 * SQLite. Writes go through one insertion adapter inside a transaction. replaceAllForWallet wraps
 * the interface's default body in withTransaction, so the delete done by replaceWalletBalances and
 * the insert commit or roll back together. Each observe method binds its arguments once into a
 * pooled RoomSQLiteQuery and hands a Callable to createFlow, which reruns it whenever
 * BalancesAllowances changes. All three readers share the same column mapping and turn the integer
 * isTracked column back into a Boolean.
 */
package balances.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.TokenBalanceEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class BalanceDaoImpl(
  private val __db: RoomDatabase,
) : BalanceDao {
  /**
   * Compiles the INSERT OR REPLACE statement once and rebinds it for each entity; binding
   * positions 1 to 6 follow the column list in createQuery.
   */
  private val __insertAdapter: EntityInsertionAdapter<TokenBalanceEntity>

  init {
    this.__insertAdapter = object :
        EntityInsertionAdapter<TokenBalanceEntity>(__db) {
      // With REPLACE, a row that conflicts on a unique or primary key is deleted and rewritten, so
      // inserting the same key again updates it instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `BalancesAllowances` (`tokenAddress`,`walletAddress`,`chainID`,`balance`,`allowance`,`isTracked`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TokenBalanceEntity) {
        statement.bindString(1, entity.tokenAddress)
        statement.bindString(2, entity.walletAddress)
        statement.bindLong(3, entity.chainID.toLong())
        statement.bindString(4, entity.balance)
        statement.bindString(5, entity.allowance)
        // SQLite has no boolean type, so true is stored as 1 and false as 0; readers treat any
        // non-zero value as true.
        val _tmp: Int = if (entity.isTracked) 1 else 0
        statement.bindLong(6, _tmp.toLong())
      }
    }
  }

  /**
   * Inserts the whole list in one transaction, so a failure on any entity rolls all of them back;
   * the true argument tells Room the work runs in a transaction.
   */
  public override suspend fun replaceAll(list: List<TokenBalanceEntity>): Unit =
      androidx.room.CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapter.insert(list)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * withTransaction keeps the delete and the insert, each with its own nested transaction, inside
   * one outer transaction, so both commit or roll back together.
   */
  public override suspend fun replaceAllForWallet(
    list: List<TokenBalanceEntity>,
    chainIds: ArrayList<Int>,
    walletAddress: String,
  ): Unit = __db.withTransaction {
    super.replaceAllForWallet(list, chainIds, walletAddress)
  }

  public override fun observeBalances(walletAddress: String): Flow<List<TokenBalanceEntity>?> {
    val _sql: String =
        "SELECT * FROM BalancesAllowances WHERE walletAddress = ?"
    // The statement is bound once here and reused on every rerun of the flow, so its arguments
    // stay fixed for the flow's lifetime.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, walletAddress)
    // false means the query runs outside a transaction; the table name array is what Room watches
    // to decide when to call call again.
    return createFlow(__db, false, arrayOf("BalancesAllowances"), object : Callable<List<TokenBalanceEntity>?> {
      public override fun call(): List<TokenBalanceEntity>? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfTokenAddress: Int = getColumnIndexOrThrow(_cursor, "tokenAddress")
          val _cursorIndexOfWalletAddress: Int = getColumnIndexOrThrow(_cursor, "walletAddress")
          val _cursorIndexOfChainId: Int = getColumnIndexOrThrow(_cursor, "chainID")
          val _cursorIndexOfBalance: Int = getColumnIndexOrThrow(_cursor, "balance")
          val _cursorIndexOfAllowance: Int = getColumnIndexOrThrow(_cursor, "allowance")
          val _cursorIndexOfIsTracked: Int = getColumnIndexOrThrow(_cursor, "isTracked")
          // Sized to the row count so the list does not grow; with no matching rows call returns
          // an empty list, not null.
          val _result: MutableList<TokenBalanceEntity> =
              ArrayList<TokenBalanceEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: TokenBalanceEntity
            val _tmpTokenAddress: String
            _tmpTokenAddress = _cursor.getString(_cursorIndexOfTokenAddress)
            val _tmpWalletAddress: String
            _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress)
            val _tmpChainId: Int
            _tmpChainId = _cursor.getInt(_cursorIndexOfChainId)
            val _tmpBalance: String
            _tmpBalance = _cursor.getString(_cursorIndexOfBalance)
            val _tmpAllowance: String
            _tmpAllowance = _cursor.getString(_cursorIndexOfAllowance)
            val _tmpIsTracked: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsTracked)
            _tmpIsTracked = _tmp != 0
            _item = TokenBalanceEntity(_tmpTokenAddress, _tmpWalletAddress, _tmpChainId, _tmpBalance,
                _tmpAllowance, _tmpIsTracked)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Returns the pooled statement to Room only when the Callable is garbage collected, since
      // the flow may rerun the query until then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun observeChainBalances(chainId: Int, walletAddress: String): Flow<List<TokenBalanceEntity>?> {
    val _sql: String =
        "SELECT * FROM BalancesAllowances WHERE walletAddress = ? and chainID = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, walletAddress)
    _argIndex = 2
    // Positions follow the placeholders in _sql: the wallet address first, the chain ID second.
    _statement.bindLong(_argIndex, chainId.toLong())
    return createFlow(__db, false, arrayOf("BalancesAllowances"), object : Callable<List<TokenBalanceEntity>?> {
      public override fun call(): List<TokenBalanceEntity>? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfTokenAddress: Int = getColumnIndexOrThrow(_cursor, "tokenAddress")
          val _cursorIndexOfWalletAddress: Int = getColumnIndexOrThrow(_cursor, "walletAddress")
          val _cursorIndexOfChainId: Int = getColumnIndexOrThrow(_cursor, "chainID")
          val _cursorIndexOfBalance: Int = getColumnIndexOrThrow(_cursor, "balance")
          val _cursorIndexOfAllowance: Int = getColumnIndexOrThrow(_cursor, "allowance")
          val _cursorIndexOfIsTracked: Int = getColumnIndexOrThrow(_cursor, "isTracked")
          val _result: MutableList<TokenBalanceEntity> =
              ArrayList<TokenBalanceEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: TokenBalanceEntity
            val _tmpTokenAddress: String
            _tmpTokenAddress = _cursor.getString(_cursorIndexOfTokenAddress)
            val _tmpWalletAddress: String
            _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress)
            val _tmpChainId: Int
            _tmpChainId = _cursor.getInt(_cursorIndexOfChainId)
            val _tmpBalance: String
            _tmpBalance = _cursor.getString(_cursorIndexOfBalance)
            val _tmpAllowance: String
            _tmpAllowance = _cursor.getString(_cursorIndexOfAllowance)
            val _tmpIsTracked: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsTracked)
            _tmpIsTracked = _tmp != 0
            _item = TokenBalanceEntity(_tmpTokenAddress, _tmpWalletAddress, _tmpChainId, _tmpBalance,
                _tmpAllowance, _tmpIsTracked)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun observeBalance(
    chainId: Int,
    walletAddress: String,
    tokenAddress: String,
  ): Flow<TokenBalanceEntity?> {
    val _sql: String =
        "SELECT * FROM BalancesAllowances WHERE tokenAddress = ? and chainID = ? and walletAddress = ?"
    // The bind order is token address, chain ID, wallet address, matching the WHERE clause rather
    // than the order of the method's parameters.
    val _statement: RoomSQLiteQuery = acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, tokenAddress)
    _argIndex = 2
    _statement.bindLong(_argIndex, chainId.toLong())
    _argIndex = 3
    _statement.bindString(_argIndex, walletAddress)
    return createFlow(__db, false, arrayOf("BalancesAllowances"), object : Callable<TokenBalanceEntity?> {
      public override fun call(): TokenBalanceEntity? {
        // Each rerun opens a new cursor on the same bound statement and closes it in the finally
        // block.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfTokenAddress: Int = getColumnIndexOrThrow(_cursor, "tokenAddress")
          val _cursorIndexOfWalletAddress: Int = getColumnIndexOrThrow(_cursor, "walletAddress")
          val _cursorIndexOfChainId: Int = getColumnIndexOrThrow(_cursor, "chainID")
          val _cursorIndexOfBalance: Int = getColumnIndexOrThrow(_cursor, "balance")
          val _cursorIndexOfAllowance: Int = getColumnIndexOrThrow(_cursor, "allowance")
          val _cursorIndexOfIsTracked: Int = getColumnIndexOrThrow(_cursor, "isTracked")
          val _result: TokenBalanceEntity?
          if (_cursor.moveToFirst()) {
            val _tmpTokenAddress: String
            _tmpTokenAddress = _cursor.getString(_cursorIndexOfTokenAddress)
            val _tmpWalletAddress: String
            _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress)
            val _tmpChainId: Int
            _tmpChainId = _cursor.getInt(_cursorIndexOfChainId)
            val _tmpBalance: String
            _tmpBalance = _cursor.getString(_cursorIndexOfBalance)
            val _tmpAllowance: String
            _tmpAllowance = _cursor.getString(_cursorIndexOfAllowance)
            val _tmpIsTracked: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsTracked)
            _tmpIsTracked = _tmp != 0
            _result = TokenBalanceEntity(_tmpTokenAddress, _tmpWalletAddress, _tmpChainId,
                _tmpBalance, _tmpAllowance, _tmpIsTracked)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  // Deletes the wallet's balances on the given chains
  public suspend fun replaceWalletBalances(walletAddress: String, chainIds: List<Int>): Unit =
      androidx.room.CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Builds one placeholder per chain, so chainIds [1, 137] gives chainID in (?,?); SQLite
      // accepts an empty list, which then deletes nothing.
      val _sql: String = "DELETE FROM BalancesAllowances WHERE walletAddress = ? AND chainID in (" +
          chainIds.joinToString(",") { "?" } + ")"
      // Compiled fresh on each call because the number of placeholders depends on chainIds.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, walletAddress)
      // Incrementing before binding puts the first chain at position 2, after the wallet address
      // at 1; for [1, 137] the chains land at 2 and 3.
      for (_item: Int in chainIds) {
        _argIndex++
        _stmt.bindLong(_argIndex, _item.toLong())
      }
      // Runs the delete in its own transaction, which nests inside the outer one when called from
      // replaceAllForWallet.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}

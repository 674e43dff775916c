/*
 * Implements PridaVoDao over a RoomDatabase. One insertion adapter writes rows with INSERT OR
 * REPLACE. Each query acquires a pooled RoomSQLiteQuery, binds its arguments, maps the first
 * cursor row to a CachedJsonResponse and releases the query. insertGasPrice and getAllPridaVo run
 * through CoroutinesRoom.execute. observeGasPrice wraps its query in a Room flow that reruns on
 * PridaVo changes. getGasPrice blocks the calling thread. The chainID column is written from
 * entity.version and read back into the value named _tmpVersion, so that field is what the queries
 * match against chainID.
 */
package app.pridavo.data

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.gas4.CachedJsonResponse
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PridaVoDaoImpl(
  database: RoomDatabase,
) : PridaVoDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfCachedJsonResponse: EntityInsertionAdapter<CachedJsonResponse>

  init {
    this.__db = database
    // Bind positions must follow the column list in createQuery: position 1 is chainID, 2 is
    // jsonResponse and 3 is timestamp.
    this.__insertionAdapterOfCachedJsonResponse = object : EntityInsertionAdapter<CachedJsonResponse>(database) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `PridaVo` (`chainID`,`jsonResponse`,`timestamp`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CachedJsonResponse) {
        // Column 1, chainID, takes entity.version. The read paths put it back in the second
        // constructor argument, so a row keeps the same value on the round trip.
        statement.bindLong(1, entity.version.toLong())
        statement.bindString(2, entity.jsonResponse)
        statement.bindLong(3, entity.timestamp)
      }
    }
  }

  /**
   * The true flag asks Room to run the block as a write in a transaction.
   */
  public override suspend fun insertGasPrice(jsonResponse: CachedJsonResponse): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // If insert throws, setTransactionSuccessful is skipped and the endTransaction in finally
      // rolls the write back.
      __db.beginTransaction()
      try {
        __insertionAdapterOfCachedJsonResponse.insert(jsonResponse)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun observeGasPrice(chainID: Int): Flow<CachedJsonResponse?> {
    val _sql: String = "SELECT * FROM PridaVo WHERE chainID = ?"
    // The query has one argument slot and is bound once here. That same binding serves every rerun
    // of the flow.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, chainID.toLong())
    // Observes only the PridaVo table; changes elsewhere never trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("PridaVo"), object : Callable<CachedJsonResponse?> {
      public override fun call(): CachedJsonResponse? {
        val _cursor: Cursor = dbQuery(__db, _statement, false)
        try {
          val _cursorIndexOfChainID: Int = getColumnIndexOrThrow(_cursor, "chainID")
          val _cursorIndexOfJson: Int = getColumnIndexOrThrow(_cursor, "jsonResponse")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _result: CachedJsonResponse?
          if (_cursor.moveToFirst()) {
            val _tmpVersion: Int
            _tmpVersion = _cursor.getInt(_cursorIndexOfChainID)
            val _tmpJson: String
            _tmpJson = _cursor.getString(_cursorIndexOfJson)
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            _result = CachedJsonResponse(_tmpTimestamp,_tmpVersion,_tmpJson)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // the query is reused on every emission, so it is released only when the callable is collected
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Runs synchronously on the caller's thread, unlike the suspend methods. The assertion stops it
   * from blocking inside a suspending transaction.
   */
  public override fun getGasPrice(chainID: Int): CachedJsonResponse? {
    val _sql: String = "SELECT * FROM PridaVo WHERE chainID = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, chainID.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = dbQuery(__db, _statement, false)
    try {
      val _cursorIndexOfChainID: Int = getColumnIndexOrThrow(_cursor, "chainID")
      val _cursorIndexOfJson: Int = getColumnIndexOrThrow(_cursor, "jsonResponse")
      val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
      val _result: CachedJsonResponse?
      if (_cursor.moveToFirst()) {
        val _tmpVersion: Int
        _tmpVersion = _cursor.getInt(_cursorIndexOfChainID)
        val _tmpJson: String
        _tmpJson = _cursor.getString(_cursorIndexOfJson)
        val _tmpTimestamp: Long
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
        _result = CachedJsonResponse(_tmpTimestamp,_tmpVersion,_tmpJson)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // Releasing returns the query to Room's pool. Doing it in finally after the cursor closes
      // means it also happens when mapping throws.
      _statement.release()
    }
  }

  /**
   * An empty table gives an empty list. The fresh CancellationSignal lets Room cancel the query
   * when the calling coroutine is cancelled.
   */
  public override suspend fun getAllPridaVo(): List<Int> {
    val _sql: String = "SELECT chainID FROM PridaVo"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, cancellationSignal, object : Callable<List<Int>> {
      public override fun call(): List<Int> {
        val _cursor: Cursor = dbQuery(__db, _statement, false, null)
        try {
          val _result: MutableList<Int> = mutableListOf<Int>()
          while (_cursor.moveToNext()) {
            val _tmp: Int
            // Index 0 is safe because chainID is the only selected column.
            _tmp = _cursor.getInt(0)
            _result.add(_tmp)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}

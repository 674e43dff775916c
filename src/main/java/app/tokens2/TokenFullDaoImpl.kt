/*
 * Reads and writes token rows in the Tokens table and assembles balance rows from
 * BalancesAllowances, each with its matching Tokens rows and their AlbeRio price rows.
 * Single-table reads map each cursor row straight to a TokenEntity. The balance reads work in two
 * passes: they first gather the distinct token addresses, then call __fillTokens, which in turn
 * gathers token addresses for __fillAlbeRio. These nested fills run inside the caller's
 * transaction, so every level reads the same database state. The Flow methods keep one bound
 * statement for every re-run of their query and release it only in finalize; the one-shot suspend
 * methods release theirs after a single run.
 */
package app.tokens2

import androidx.room.util.query as dbQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getColumnIndex
import androidx.room.util.appendPlaceholders

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.db.SupportSQLiteStatement
import app.util5.StringListConverter
import app.data.entity.TokenBalanceEntity
import app.data.entity.AlbeRioEntity
import androidx.room.CoroutinesRoom
import io.lanrerex.android.data.entities.db.TokenEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable
import chart.points.TokenInfoWithPrice
import chart.points.TokenInfoWithPriceWithTokens
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.collection.ArrayMap

/**
 * Every query and write goes through the single RoomDatabase passed in; the adapters and the
 * shared delete statement are built once in init and bound to that database.
 */
class TokenFullDaoImpl(__db: RoomDatabase) : TokenFullDao {
  /**
   * Every query, transaction and compiled statement in this class uses this database.
   */
  public val __db: RoomDatabase

  /**
   * Despite the name "insert", this adapter writes with INSERT OR REPLACE. It is used only by
   * insertTokenEntities.
   */
  public val __upsertAdapterOfTokenEntity: EntityInsertionAdapter<TokenEntity>

  public val __converters: StringListConverter = StringListConverter()

  /**
   * This adapter writes with INSERT OR IGNORE, so an existing row is left as it is. It is used
   * only by upsertTokens.
   */
  public val __insertAdapterOfTokenEntity_1: EntityInsertionAdapter<TokenEntity>

  /**
   * A compiled DELETE that is reused across calls. removeTokenTag acquires it and must release it
   * after each use.
   */
  public val __deleteAdapterOfRemoveTokenTag: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__upsertAdapterOfTokenEntity = object : EntityInsertionAdapter<TokenEntity>(__db) {
      // On a key or unique conflict, SQLite removes the existing row and inserts this one, so
      // every column takes the new entity's value.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Tokens` (`address`,`chainID`,`name`,`shortName`,`decimals`,`eip2612`,`logoURL`,`tags`,`type`,`providerNames`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes 1 to 10 follow the column order in createQuery. Reordering either one
      // without the other would write values into the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: TokenEntity) {
        statement.bindString(1, entity.address)
        statement.bindLong(2, entity.chainId.toLong())
        statement.bindString(3, entity.name)
        statement.bindString(4, entity.shortName)
        statement.bindLong(5, entity.decimals.toLong())
        // The boolean is stored as 1 or 0. The readers turn any non-zero value back into true.
        val _tmp: Int = if (entity.eip2612) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpLogoURL: String? = entity.logoURL
        // A null logoURL is written as SQL NULL rather than as a string. The readers check isNull
        // before calling getString.
        if (_tmpLogoURL == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpLogoURL)
        }
        // The tags list is stored as one string made by joinList. A null result is written as
        // NULL, and the readers pass the stored text back through splitList.
        val _tmp_1: String? = StringListConverter.joinList(entity.tags)
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmp_1)
        }
        statement.bindLong(9, entity.type.toLong())
        // providerNames is stored in the same way as tags: joined on write and split on read.
        val _tmp_2: String? = StringListConverter.joinList(entity.providerNames)
        if (_tmp_2 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_2)
        }
      }
    }
    this.__insertAdapterOfTokenEntity_1 = object : EntityInsertionAdapter<TokenEntity>(__db) {
      // On a conflict the new row is dropped without raising an error, so insert() on a list skips
      // the rows that clash and keeps going with the rest.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `Tokens` (`address`,`chainID`,`name`,`shortName`,`decimals`,`eip2612`,`logoURL`,`tags`,`type`,`providerNames`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // The binding here matches the replace adapter above column for column. A change to the
      // column list has to be made in both adapters.
      protected override fun bind(statement: SupportSQLiteStatement, entity: TokenEntity) {
        statement.bindString(1, entity.address)
        statement.bindLong(2, entity.chainId.toLong())
        statement.bindString(3, entity.name)
        statement.bindString(4, entity.shortName)
        statement.bindLong(5, entity.decimals.toLong())
        val _tmp: Int = if (entity.eip2612) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpLogoURL: String? = entity.logoURL
        if (_tmpLogoURL == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpLogoURL)
        }
        val _tmp_1: String? = StringListConverter.joinList(entity.tags)
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmp_1)
        }
        statement.bindLong(9, entity.type.toLong())
        val _tmp_2: String? = StringListConverter.joinList(entity.providerNames)
        if (_tmp_2 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_2)
        }
      }
    }
    // The parameters are chainID first and address second. removeTokenTag binds them in that
    // order.
    this.__deleteAdapterOfRemoveTokenTag = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM Tokens WHERE chainID = ? AND address = ?"
    }
  }

  /**
   * Inserts the whole list in one transaction through the OR IGNORE adapter. For example, with 3
   * tokens of which 1 clashes with an existing row, 2 new rows are added and the clashing row
   * keeps its stored values.
   */
  public override suspend fun upsertTokens(tokens: List<TokenEntity>): Unit {
    // The true argument runs the block as a write on Room's transaction executor, which suspends
    // the caller instead of blocking it.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // If insert throws, endTransaction runs without setTransactionSuccessful, so none of the
        // list is committed.
        __db.beginTransaction()
        try {
          __insertAdapterOfTokenEntity_1.insert(tokens)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Returns the first BalancesAllowances row for this wallet and token, together with its Tokens
   * rows and their prices. It returns null when no row matches.
   */
  public override suspend fun getTokenTagFor(walletAddress: String, tokenAddress: String): TokenInfoWithPriceWithTokens? {
    val _sql: String = "SELECT * FROM BalancesAllowances WHERE walletAddress = ? AND tokenAddress = ?"
    // Two parameters are used: walletAddress at index 1 and tokenAddress at index 2, in the order
    // they appear in the WHERE clause.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, walletAddress)
    _argIndex = 2
    _statement.bindString(_argIndex, tokenAddress)
    // Passing this signal lets cancelling the coroutine abort the running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // The true argument asks for a transaction, because __fillTokens and __fillAlbeRio issue
    // further queries that have to see the same data as this one.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<TokenInfoWithPriceWithTokens> {
      public override fun call(): TokenInfoWithPriceWithTokens? {
        val _tmpSpec: TokenInfoWithPriceWithTokens?
        __db.beginTransaction()
        try {
          val _cursor: Cursor = dbQuery(__db, _statement, true)
          try {
            val _cursorIndexOfTokenAddress: Int = getColumnIndexOrThrow(_cursor, "tokenAddress")
            val _cursorIndexOfWalletAddress: Int = getColumnIndexOrThrow(_cursor, "walletAddress")
            val _cursorIndexOfChainID: Int = getColumnIndexOrThrow(_cursor, "chainID")
            val _cursorIndexOfBalance: Int = getColumnIndexOrThrow(_cursor, "balance")
            val _cursorIndexOfAllowance: Int = getColumnIndexOrThrow(_cursor, "allowance")
            val _cursorIndexOfIsTracked: Int = getColumnIndexOrThrow(_cursor, "isTracked")
            // Collect the token keys first so the related tokens can be loaded in one query
            val _collectionTokens: ArrayMap<String, ArrayList<TokenInfoWithPrice>> = ArrayMap<String, ArrayList<TokenInfoWithPrice>>()
            // The first pass reads only the tokenAddress of each row to build the key map for
            // __fillTokens.
            while (_cursor.moveToNext()) {
              val _tmpKey: String?
              if (_cursor.isNull(_cursorIndexOfTokenAddress)) {
                _tmpKey = null
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfTokenAddress)
              }
              // A null address is skipped, and an address seen twice gets only one list, so the
              // map holds each distinct non-null address exactly once.
              if (_tmpKey != null) {
                if (!_collectionTokens.containsKey(_tmpKey)) {
                  _collectionTokens.put(_tmpKey, ArrayList<TokenInfoWithPrice>())
                }
              }
            }
            // Rewinds to before the first row. Without this, the map-building pass below would
            // start at the end and find no rows.
            _cursor.moveToPosition(-1)
            // Fills the lists in _collectionTokens in place. An address with no Tokens row keeps
            // its empty list.
            __fillTokens(_collectionTokens)
            // Only the first row is turned into a result. Any further matching rows are read by
            // the first pass but never mapped.
            if (_cursor.moveToFirst()) {
              val _tmp: TokenBalanceEntity?
              if (_cursor.isNull(_cursorIndexOfTokenAddress) && _cursor.isNull(_cursorIndexOfWalletAddress) && _cursor.isNull(_cursorIndexOfChainID) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfAllowance) && _cursor.isNull(_cursorIndexOfIsTracked)) {
                _tmp = null
              } else {
                val _tmpTokenAddress: String
                _tmpTokenAddress = _cursor.getString(_cursorIndexOfTokenAddress)
                val _tmpWalletAddress: String
                _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress)
                val _tmpChainId: Int
                _tmpChainId = _cursor.getInt(_cursorIndexOfChainID)
                val _tmpBalance: String
                _tmpBalance = _cursor.getString(_cursorIndexOfBalance)
                // A NULL allowance is read as null and then turned into an empty string by
                // orEmpty() before it reaches the entity.
                val _tmpAllowance: String? = _cursor.getString(_cursorIndexOfAllowance)
                val _tmpTracked: Boolean
                // isTracked is stored as an integer. Any non-zero value means true.
                _tmpTracked = _cursor.getInt(_cursorIndexOfIsTracked) != 0
                _tmp = TokenBalanceEntity(_tmpTokenAddress, _tmpWalletAddress, _tmpChainId,
                    _tmpBalance, _tmpAllowance.orEmpty(), _tmpTracked)
              }
              val _tmpKey_1: String?
              if (_cursor.isNull(_cursorIndexOfTokenAddress)) {
                _tmpKey_1 = null
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfTokenAddress)
              }
              val _tmpTokensCollection: ArrayList<TokenInfoWithPrice>?
              if (_tmpKey_1 != null) {
                val _tmpCollection: ArrayList<TokenInfoWithPrice>? = _collectionTokens.get(_tmpKey_1)
                _tmpTokensCollection = _tmpCollection
              } else {
                // A row with a NULL address gets a new empty list instead of a map lookup.
                _tmpTokensCollection = ArrayList<TokenInfoWithPrice>()
              }
              val _tmpTokenInfoWithPrice: TokenInfoWithPriceWithTokens = TokenInfoWithPriceWithTokens()
              _tmpTokenInfoWithPrice.token = _tmp
              _tmpTokenInfoWithPrice.prices = _tmpTokensCollection
              _tmpSpec = _tmpTokenInfoWithPrice
            } else {
              _tmpSpec = null
            }
            // Marks the transaction successful before returning. endTransaction then commits
            // instead of rolling back.
            __db.setTransactionSuccessful()
            return _tmpSpec
          } finally {
            // The statement is released here because this query runs only once. The Flow methods
            // instead keep their statement for re-runs.
            _cursor.close()
            _statement.release()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Emits every balance row on chainID for any of the given wallets, each with its tokens and
   * prices. The flow re-runs whenever AlbeRio, Tokens or BalancesAllowances changes, because
   * all three feed the result.
   */
  public override fun observeTokenTags(chainID: Int, walletAddress: List<String>):
      Flow<List<TokenInfoWithPriceWithTokens>> {
    // The IN list gets one placeholder per wallet. For example, two wallets give "... chainID = ?
    // AND walletAddress IN (?,?)".
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM BalancesAllowances WHERE chainID = ? AND walletAddress IN (")
    val _inputSize: Int = walletAddress.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // One parameter for chainID plus one for each wallet. Two wallets give 3 parameters.
    val _argCount: Int = 1 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // chainID takes index 1 to match the first "?". The wallets then fill indexes 2 through n + 1
    // in list order.
    _statement.bindLong(_argIndex, chainID.toLong())
    _argIndex = 2
    for (_item: String in walletAddress) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // Each time one of the three named tables changes, Room runs call() again with the same bound
    // statement and emits the new list.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("AlbeRio", "Tokens",
            "BalancesAllowances"), object : Callable<List<TokenInfoWithPriceWithTokens>> {
      public override fun call(): List<TokenInfoWithPriceWithTokens> {
        // Runs the balances query and the nested Tokens and AlbeRio lookups in one transaction, so
        // each emitted list is built from a single, consistent state.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = dbQuery(__db, _statement, true)
          try {
            val _cursorIndexOfTokenAddress: Int = getColumnIndexOrThrow(_cursor, "tokenAddress")
            val _cursorIndexOfWalletAddress: Int = getColumnIndexOrThrow(_cursor, "walletAddress")
            val _cursorIndexOfChainID: Int = getColumnIndexOrThrow(_cursor, "chainID")
            val _cursorIndexOfBalance: Int = getColumnIndexOrThrow(_cursor, "balance")
            val _cursorIndexOfAllowance: Int = getColumnIndexOrThrow(_cursor, "allowance")
            val _cursorIndexOfIsTracked: Int = getColumnIndexOrThrow(_cursor, "isTracked")
            val _collectionTokens: ArrayMap<String, ArrayList<TokenInfoWithPrice>> = ArrayMap<String, ArrayList<TokenInfoWithPrice>>()
            // Gathers the distinct non-null token addresses to pass to __fillTokens in one batch,
            // instead of running one query per row.
            while (_cursor.moveToNext()) {
              val _tmpKey: String?
              if (_cursor.isNull(_cursorIndexOfTokenAddress)) {
                _tmpKey = null
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfTokenAddress)
              }
              if (_tmpKey != null && !_collectionTokens.containsKey(_tmpKey)) {
                _collectionTokens.put(_tmpKey, ArrayList<TokenInfoWithPrice>())
              }
            }
            // Rewinds so the mapping loop below reads every row again from the start.
            _cursor.moveToPosition(-1)
            __fillTokens(_collectionTokens)
            // The list is sized to the row count, because each balance row produces exactly one
            // item.
            val _result: ArrayList<TokenInfoWithPriceWithTokens> = ArrayList<TokenInfoWithPriceWithTokens>(_cursor.getCount())
            // Items follow cursor order. Rows that share a tokenAddress receive the same list
            // instance from the map, so changing one item's prices changes the others too.
            while (_cursor.moveToNext()) {
              val _item_1: TokenInfoWithPriceWithTokens
              val _tmpToken: TokenBalanceEntity?
              if (_cursor.isNull(_cursorIndexOfTokenAddress) && _cursor.isNull(_cursorIndexOfWalletAddress) && _cursor.isNull(_cursorIndexOfChainID) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfAllowance) && _cursor.isNull(_cursorIndexOfIsTracked)) {
                _tmpToken = null
              } else {
                val _tmpTokenAddress: String
                _tmpTokenAddress = _cursor.getString(_cursorIndexOfTokenAddress)
                val _tmpWalletAddress: String
                _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress)
                val _tmpChainId: Int
                _tmpChainId = _cursor.getInt(_cursorIndexOfChainID)
                val _tmpBalance: String
                _tmpBalance = _cursor.getString(_cursorIndexOfBalance)
                val _tmpAllowance: String?
                _tmpAllowance = _cursor.getString(_cursorIndexOfAllowance)
                val _tmpTracked: Boolean
                _tmpTracked = _cursor.getInt(_cursorIndexOfIsTracked) != 0
                // A NULL allowance becomes "" here, the same as in getTokenTagFor.
                _tmpToken = TokenBalanceEntity(_tmpTokenAddress, _tmpWalletAddress,
                    _tmpChainId, _tmpBalance, _tmpAllowance.orEmpty(), _tmpTracked)
              }
              val _tmpTokens: ArrayList<TokenInfoWithPrice>?
              val _tmpKey_1: String?
              if (_cursor.isNull(_cursorIndexOfTokenAddress)) {
                _tmpKey_1 = null
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfTokenAddress)
              }
              // Any non-null address was put in the map during the first pass, so the lookup
              // returns that address's list, empty or filled.
              if (_tmpKey_1 != null) {
                val _tmpCollection: ArrayList<TokenInfoWithPrice>? = _collectionTokens.get(_tmpKey_1)
                _tmpTokens = _tmpCollection
              } else {
                // A NULL tokenAddress gets a new empty list that is not shared with other rows.
                _tmpTokens = ArrayList<TokenInfoWithPrice>()
              }
              _item_1 = TokenInfoWithPriceWithTokens()
              _item_1.token = _tmpToken
              _item_1.prices = _tmpTokens
              _result.add(_item_1)
            }
            // Commits the read-only transaction so the outer finally ends it normally.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            // Only the cursor is closed here. The statement must stay bound so the Flow can run
            // the query again.
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // The statement is released only when this Callable is garbage collected, because every
      // re-run of the Flow reuses it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Works like observeTokenTags but has no chainID filter, so it returns balance rows from every
   * chain for the given wallets.
   */
  public override fun observeTokenTagsForWallets(walletAddress: List<String>):
      Flow<List<TokenInfoWithPriceWithTokens>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM BalancesAllowances WHERE walletAddress IN (")
    val _inputSize: Int = walletAddress.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // With no chain parameter, the count is just the number of wallets. For example, three wallets
    // give "IN (?,?,?)" and 3 parameters.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // The wallets are bound from index 1, because no other parameter comes before the IN list.
    var _argIndex: Int = 1
    for (_item: String in walletAddress) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    // This Flow watches the same three tables as observeTokenTags, since its result is built from
    // all of them.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("AlbeRio", "Tokens",
            "BalancesAllowances"), object : Callable<List<TokenInfoWithPriceWithTokens>> {
      public override fun call(): List<TokenInfoWithPriceWithTokens> {
        // The balance query and both nested fills share this one transaction.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = dbQuery(__db, _statement, true)
          try {
            val _cursorIndexOfTokenAddress: Int = getColumnIndexOrThrow(_cursor, "tokenAddress")
            val _cursorIndexOfWalletAddress: Int = getColumnIndexOrThrow(_cursor, "walletAddress")
            val _cursorIndexOfChainID: Int = getColumnIndexOrThrow(_cursor, "chainID")
            val _cursorIndexOfBalance: Int = getColumnIndexOrThrow(_cursor, "balance")
            val _cursorIndexOfAllowance: Int = getColumnIndexOrThrow(_cursor, "allowance")
            val _cursorIndexOfIsTracked: Int = getColumnIndexOrThrow(_cursor, "isTracked")
            val _collectionTokens: ArrayMap<String, ArrayList<TokenInfoWithPrice>> = ArrayMap<String, ArrayList<TokenInfoWithPrice>>()
            // The first pass only collects the distinct non-null token addresses.
            while (_cursor.moveToNext()) {
              val _tmpKey: String?
              if (_cursor.isNull(_cursorIndexOfTokenAddress)) {
                _tmpKey = null
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfTokenAddress)
              }
              if (_tmpKey != null && !_collectionTokens.containsKey(_tmpKey)) {
                _collectionTokens.put(_tmpKey, ArrayList<TokenInfoWithPrice>())
              }
            }
            // Rewinds before the mapping pass. Without it, that pass would yield an empty result.
            _cursor.moveToPosition(-1)
            // Filling the map here runs one Tokens query, plus one AlbeRio query, for every
            // emission of the Flow.
            __fillTokens(_collectionTokens)
            val _result: ArrayList<TokenInfoWithPriceWithTokens> = ArrayList<TokenInfoWithPriceWithTokens>(_cursor.getCount())
            // One item is produced per balance row. Rows with the same address share one list of
            // TokenInfoWithPrice.
            while (_cursor.moveToNext()) {
              val _item_1: TokenInfoWithPriceWithTokens
              val _tmpToken: TokenBalanceEntity?
              if (_cursor.isNull(_cursorIndexOfTokenAddress) && _cursor.isNull(_cursorIndexOfWalletAddress) && _cursor.isNull(_cursorIndexOfChainID) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfAllowance) && _cursor.isNull(_cursorIndexOfIsTracked)) {
                _tmpToken = null
              } else {
                val _tmpTokenAddress: String
                _tmpTokenAddress = _cursor.getString(_cursorIndexOfTokenAddress)
                val _tmpWalletAddress: String
                _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress)
                val _tmpChainId: Int
                _tmpChainId = _cursor.getInt(_cursorIndexOfChainID)
                val _tmpBalance: String
                _tmpBalance = _cursor.getString(_cursorIndexOfBalance)
                val _tmpAllowance: String?
                _tmpAllowance = _cursor.getString(_cursorIndexOfAllowance)
                val _tmpTracked: Boolean
                _tmpTracked = _cursor.getInt(_cursorIndexOfIsTracked) != 0
                _tmpToken = TokenBalanceEntity(_tmpTokenAddress, _tmpWalletAddress,
                    _tmpChainId, _tmpBalance, _tmpAllowance.orEmpty(), _tmpTracked)
              }
              val _tmpTokens: ArrayList<TokenInfoWithPrice>?
              val _tmpKey_1: String?
              if (_cursor.isNull(_cursorIndexOfTokenAddress)) {
                _tmpKey_1 = null
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfTokenAddress)
              }
              // Addresses found in the first pass always have a list in the map, possibly an empty
              // one.
              if (_tmpKey_1 != null) {
                val _tmpCollection: ArrayList<TokenInfoWithPrice>? = _collectionTokens.get(_tmpKey_1)
                _tmpTokens = _tmpCollection
              } else {
                // A NULL address gets its own empty list.
                _tmpTokens = ArrayList<TokenInfoWithPrice>()
              }
              _item_1 = TokenInfoWithPriceWithTokens()
              _item_1.token = _tmpToken
              _item_1.prices = _tmpTokens
              _result.add(_item_1)
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            // The statement is kept alive here for later runs of the Flow.
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Releases the reused statement once the Flow's Callable is no longer reachable.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits every Tokens row for one chain, and emits again whenever the Tokens table changes.
   */
  public override fun observeTokensByChain(chainID: Int): Flow<List<TokenEntity>> {
    val _sql: String = "SELECT * FROM Tokens WHERE chainID = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, chainID.toLong())
    // No transaction is needed here, because the whole result comes from a single query with no
    // nested lookups.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Tokens"), object : Callable<List<TokenEntity>> {
      public override fun call(): List<TokenEntity> {
        val _cursor: Cursor = dbQuery(__db, _statement, false)
        try {
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfChainId: Int = getColumnIndexOrThrow(_cursor, "chainID")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfShortName: Int = getColumnIndexOrThrow(_cursor, "shortName")
          val _cursorIndexOfDecimals: Int = getColumnIndexOrThrow(_cursor, "decimals")
          val _cursorIndexOfEip2612: Int = getColumnIndexOrThrow(_cursor, "eip2612")
          val _cursorIndexOfLogoURL: Int = getColumnIndexOrThrow(_cursor, "logoURL")
          val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfProviderNames: Int = getColumnIndexOrThrow(_cursor, "providerNames")
          // Every row of the cursor is mapped, so the list length equals the row count.
          val _result: ArrayList<TokenEntity> = ArrayList<TokenEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: TokenEntity
            val _tmpAddress: String
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            val _tmpChainId: Int
            _tmpChainId = _cursor.getInt(_cursorIndexOfChainId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpShortName: String
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName)
            val _tmpDecimals: Int
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals)
            val _tmpEip2612: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEip2612)
            // A stored 1 (or any other non-zero value) becomes true.
            _tmpEip2612 = _tmp != 0
            val _tmpLogoURL: String?
            if (_cursor.isNull(_cursorIndexOfLogoURL)) {
              _tmpLogoURL = null
            } else {
              _tmpLogoURL = _cursor.getString(_cursorIndexOfLogoURL)
            }
            val _tmpTags: String?
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags)
            }
            // The stored tags string is split back into a list. A NULL column is passed to
            // splitList as null.
            val _tmp_1: List<String>? = StringListConverter.splitList(_tmpTags)
            val _tmpType: Int
            _tmpType = _cursor.getInt(_cursorIndexOfType)
            val _tmpProviderNames: String?
            if (_cursor.isNull(_cursorIndexOfProviderNames)) {
              _tmpProviderNames = null
            } else {
              _tmpProviderNames = _cursor.getString(_cursorIndexOfProviderNames)
            }
            // providerNames goes through the same splitList step as tags.
            val _tmp_2: List<String>? = StringListConverter.splitList(_tmpProviderNames)
            // The arguments follow the TokenEntity constructor order, which is not the same as the
            // cursor's column order.
            _item = TokenEntity(_tmpAddress, _tmpChainId, _tmpName, _tmpShortName, _tmpDecimals,
                _tmpEip2612, _tmpLogoURL, _tmp_1, _tmpType, _tmp_2)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the shared statement when the Flow's Callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits Tokens rows that have a matching CustomAssets row on both address and chain, leaving out
   * rows of type 3.
   */
  public override fun observeCustomTokens(): Flow<List<TokenEntity>> {
    // An inner join returns a token once for each matching CustomAssets row. A token with no
    // CustomAssets row does not appear.
    val _sql: String = "SELECT t.* FROM Tokens t INNER JOIN CustomAssets c ON t.address = c.assetAddress AND t.chainID = c.chainId WHERE t.type != 3"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The Flow watches both joined tables, so adding or removing a custom asset re-runs the query.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Tokens", "CustomAssets"), object : Callable<List<TokenEntity>> {
      public override fun call(): List<TokenEntity> {
        val _cursor: Cursor = dbQuery(__db, _statement, false)
        try {
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfChainId: Int = getColumnIndexOrThrow(_cursor, "chainID")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfShortName: Int = getColumnIndexOrThrow(_cursor, "shortName")
          val _cursorIndexOfDecimals: Int = getColumnIndexOrThrow(_cursor, "decimals")
          val _cursorIndexOfEip2612: Int = getColumnIndexOrThrow(_cursor, "eip2612")
          val _cursorIndexOfLogoURL: Int = getColumnIndexOrThrow(_cursor, "logoURL")
          val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfProviderNames: Int = getColumnIndexOrThrow(_cursor, "providerNames")
          // The column indexes are looked up by name, because "t.*" returns the Tokens columns
          // under their plain names.
          val _result: ArrayList<TokenEntity> = ArrayList<TokenEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: TokenEntity
            val _tmpAddress: String
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            val _tmpChainId: Int
            _tmpChainId = _cursor.getInt(_cursorIndexOfChainId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpShortName: String
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName)
            val _tmpDecimals: Int
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals)
            val _tmpEip2612: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEip2612)
            _tmpEip2612 = _tmp != 0
            val _tmpLogoURL: String?
            if (_cursor.isNull(_cursorIndexOfLogoURL)) {
              _tmpLogoURL = null
            } else {
              _tmpLogoURL = _cursor.getString(_cursorIndexOfLogoURL)
            }
            val _tmpTags: String?
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags)
            }
            // The tags column is decoded the same way as in observeTokensByChain.
            val _tmp_1: List<String>? = StringListConverter.splitList(_tmpTags)
            val _tmpType: Int
            _tmpType = _cursor.getInt(_cursorIndexOfType)
            val _tmpProviderNames: String?
            if (_cursor.isNull(_cursorIndexOfProviderNames)) {
              _tmpProviderNames = null
            } else {
              _tmpProviderNames = _cursor.getString(_cursorIndexOfProviderNames)
            }
            val _tmp_2: List<String>? = StringListConverter.splitList(_tmpProviderNames)
            _item = TokenEntity(_tmpAddress, _tmpChainId, _tmpName, _tmpShortName, _tmpDecimals,
                _tmpEip2612, _tmpLogoURL, _tmp_1, _tmpType, _tmp_2)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the shared statement when the Flow's Callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Writes the whole list in one transaction through the OR REPLACE adapter, so a token that is
   * already stored is overwritten with the new values.
   */
  public override suspend fun insertTokenEntities(tokens: List<TokenEntity>): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // If any row fails, the missing setTransactionSuccessful rolls back the whole list.
          __upsertAdapterOfTokenEntity.insert(tokens)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Runs only the SELECT shown below and returns its rows as a one-shot list: the custom-asset
   * tokens that are not of type 3. This code deletes no rows.
   */
  public override suspend fun deleteAllTokens(): List<TokenEntity> {
    // The query text is the same join as in observeCustomTokens.
    val _sql: String = "SELECT t.* FROM Tokens t INNER JOIN CustomAssets c ON t.address = c.assetAddress AND t.chainID = c.chainId WHERE t.type != 3"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // A single query with no nested lookups, so no transaction is requested.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<TokenEntity>> {
      public override fun call(): List<TokenEntity> {
        val _cursor: Cursor = dbQuery(__db, _statement, false)
        try {
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfChainId: Int = getColumnIndexOrThrow(_cursor, "chainID")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfShortName: Int = getColumnIndexOrThrow(_cursor, "shortName")
          val _cursorIndexOfDecimals: Int = getColumnIndexOrThrow(_cursor, "decimals")
          val _cursorIndexOfEip2612: Int = getColumnIndexOrThrow(_cursor, "eip2612")
          val _cursorIndexOfLogoURL: Int = getColumnIndexOrThrow(_cursor, "logoURL")
          val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfProviderNames: Int = getColumnIndexOrThrow(_cursor, "providerNames")
          val _result: ArrayList<TokenEntity> = ArrayList<TokenEntity>(_cursor.getCount())
          // One TokenEntity is built for each joined row, so a token linked to two CustomAssets
          // rows appears twice.
          while (_cursor.moveToNext()) {
            val _item: TokenEntity
            val _tmpAddress: String
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            val _tmpChainId: Int
            _tmpChainId = _cursor.getInt(_cursorIndexOfChainId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpShortName: String
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName)
            val _tmpDecimals: Int
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals)
            val _tmpEip2612: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEip2612)
            _tmpEip2612 = _tmp != 0
            val _tmpLogoURL: String?
            if (_cursor.isNull(_cursorIndexOfLogoURL)) {
              _tmpLogoURL = null
            } else {
              _tmpLogoURL = _cursor.getString(_cursorIndexOfLogoURL)
            }
            val _tmpTags: String?
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags)
            }
            val _tmp_1: List<String>? = StringListConverter.splitList(_tmpTags)
            val _tmpType: Int
            _tmpType = _cursor.getInt(_cursorIndexOfType)
            val _tmpProviderNames: String?
            if (_cursor.isNull(_cursorIndexOfProviderNames)) {
              _tmpProviderNames = null
            } else {
              _tmpProviderNames = _cursor.getString(_cursorIndexOfProviderNames)
            }
            val _tmp_2: List<String>? = StringListConverter.splitList(_tmpProviderNames)
            _item = TokenEntity(_tmpAddress, _tmpChainId, _tmpName, _tmpShortName, _tmpDecimals,
                _tmpEip2612, _tmpLogoURL, _tmp_1, _tmpType, _tmp_2)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Released right after the single run, because nothing reuses the statement.
          _statement.release()
        }
      }
    })
  }

  /**
   * Reads every row of Tokens across all chains and returns them as a list. Nothing is written.
   */
  public override suspend fun updateToken(): List<TokenEntity> {
    val _sql: String = "SELECT * FROM Tokens"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // The signal lets coroutine cancellation stop a scan of the whole table.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<TokenEntity>> {
      public override fun call(): List<TokenEntity> {
        val _cursor: Cursor = dbQuery(__db, _statement, false)
        try {
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfChainId: Int = getColumnIndexOrThrow(_cursor, "chainID")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfShortName: Int = getColumnIndexOrThrow(_cursor, "shortName")
          val _cursorIndexOfDecimals: Int = getColumnIndexOrThrow(_cursor, "decimals")
          val _cursorIndexOfEip2612: Int = getColumnIndexOrThrow(_cursor, "eip2612")
          val _cursorIndexOfLogoURL: Int = getColumnIndexOrThrow(_cursor, "logoURL")
          val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfProviderNames: Int = getColumnIndexOrThrow(_cursor, "providerNames")
          val _result: ArrayList<TokenEntity> = ArrayList<TokenEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: TokenEntity
            val _tmpAddress: String
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            val _tmpChainId: Int
            _tmpChainId = _cursor.getInt(_cursorIndexOfChainId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpShortName: String
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName)
            val _tmpDecimals: Int
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals)
            val _tmpEip2612: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEip2612)
            _tmpEip2612 = _tmp != 0
            val _tmpLogoURL: String?
            if (_cursor.isNull(_cursorIndexOfLogoURL)) {
              _tmpLogoURL = null
            } else {
              _tmpLogoURL = _cursor.getString(_cursorIndexOfLogoURL)
            }
            val _tmpTags: String?
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags)
            }
            // The tags list is decoded with splitList, as in the other TokenEntity readers.
            val _tmp_1: List<String>? = StringListConverter.splitList(_tmpTags)
            val _tmpType: Int
            _tmpType = _cursor.getInt(_cursorIndexOfType)
            val _tmpProviderNames: String?
            if (_cursor.isNull(_cursorIndexOfProviderNames)) {
              _tmpProviderNames = null
            } else {
              _tmpProviderNames = _cursor.getString(_cursorIndexOfProviderNames)
            }
            val _tmp_2: List<String>? = StringListConverter.splitList(_tmpProviderNames)
            _item = TokenEntity(_tmpAddress, _tmpChainId, _tmpName, _tmpShortName, _tmpDecimals,
                _tmpEip2612, _tmpLogoURL, _tmp_1, _tmpType, _tmp_2)
            _result.add(_item)
          }
          // An empty table gives an empty list, not null.
          return _result
        } finally {
          _cursor.close()
          // The statement is released once, after its only run.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the addresses of custom-asset tokens on one chain, leaving out type 3. An address
   * joined to several CustomAssets rows is returned once per match.
   */
  public override suspend fun getTokenAddresses(chainID: Int): List<String> {
    val _sql: String = "SELECT t.address FROM Tokens t INNER JOIN CustomAssets c ON t.address = c.assetAddress AND t.chainID = c.chainId WHERE t.type != 3 AND t.chainID = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The only parameter is the chain, bound at index 1.
    _statement.bindLong(_argIndex, chainID.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = dbQuery(__db, _statement, false)
        try {
          val _result: ArrayList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String
            // Column 0 is used because the query selects only t.address.
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the first token on this chain whose address matches the given pattern, or null when
   * nothing matches.
   */
  public override suspend fun getTokenByChainAndAddress(chainID: Int, address: String?):
      TokenEntity? {
    // With LIKE, SQLite ignores ASCII case and treats "%" and "_" in the address as wildcards, so
    // this is not a plain equality test.
    val _sql: String = "SELECT * FROM Tokens WHERE address LIKE ? AND chainID = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // A null address binds NULL. "address LIKE NULL" is never true, so the method then returns
    // null.
    if (address == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, address)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, chainID.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<TokenEntity?> {
      public override fun call(): TokenEntity? {
        val _cursor: Cursor = dbQuery(__db, _statement, false)
        try {
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfChainId: Int = getColumnIndexOrThrow(_cursor, "chainID")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfShortName: Int = getColumnIndexOrThrow(_cursor, "shortName")
          val _cursorIndexOfDecimals: Int = getColumnIndexOrThrow(_cursor, "decimals")
          val _cursorIndexOfEip2612: Int = getColumnIndexOrThrow(_cursor, "eip2612")
          val _cursorIndexOfLogoURL: Int = getColumnIndexOrThrow(_cursor, "logoURL")
          val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfProviderNames: Int = getColumnIndexOrThrow(_cursor, "providerNames")
          val _result: TokenEntity?
          if (_cursor.moveToFirst()) {
            val _tmpAddress: String
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            val _tmpChainId: Int
            _tmpChainId = _cursor.getInt(_cursorIndexOfChainId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpShortName: String
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName)
            val _tmpDecimals: Int
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals)
            val _tmpEip2612: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEip2612)
            _tmpEip2612 = _tmp != 0
            val _tmpLogoURL: String?
            if (_cursor.isNull(_cursorIndexOfLogoURL)) {
              _tmpLogoURL = null
            } else {
              _tmpLogoURL = _cursor.getString(_cursorIndexOfLogoURL)
            }
            val _tmpTags: String?
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags)
            }
            val _tmp_1: List<String>? = StringListConverter.splitList(_tmpTags)
            val _tmpType: Int
            _tmpType = _cursor.getInt(_cursorIndexOfType)
            val _tmpProviderNames: String?
            if (_cursor.isNull(_cursorIndexOfProviderNames)) {
              _tmpProviderNames = null
            } else {
              _tmpProviderNames = _cursor.getString(_cursorIndexOfProviderNames)
            }
            val _tmp_2: List<String>? = StringListConverter.splitList(_tmpProviderNames)
            _result = TokenEntity(_tmpAddress, _tmpChainId, _tmpName, _tmpShortName, _tmpDecimals,
                _tmpEip2612, _tmpLogoURL, _tmp_1, _tmpType, _tmp_2)
          } else {
            // No match yields null instead of an exception.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Reads, and does not delete, the tokens on one chain whose shortName matches ignoring case,
   * ordered by type from low to high.
   */
  public override suspend fun deleteTokensByChain(chainID: Int, shortName: String): List<TokenEntity>
      {
    // Both sides are lowered, so "usdc" and "USDC" match, for example. LOWER folds only ASCII
    // letters.
    val _sql: String = "SELECT * FROM Tokens WHERE LOWER(shortName) = LOWER(?) AND chainID = ? ORDER BY type"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // shortName is bound first because its "?" comes before chainID's in the SQL.
    _statement.bindString(_argIndex, shortName)
    _argIndex = 2
    _statement.bindLong(_argIndex, chainID.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<TokenEntity>> {
      public override fun call(): List<TokenEntity> {
        val _cursor: Cursor = dbQuery(__db, _statement, false)
        try {
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfChainId: Int = getColumnIndexOrThrow(_cursor, "chainID")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfShortName: Int = getColumnIndexOrThrow(_cursor, "shortName")
          val _cursorIndexOfDecimals: Int = getColumnIndexOrThrow(_cursor, "decimals")
          val _cursorIndexOfEip2612: Int = getColumnIndexOrThrow(_cursor, "eip2612")
          val _cursorIndexOfLogoURL: Int = getColumnIndexOrThrow(_cursor, "logoURL")
          val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfProviderNames: Int = getColumnIndexOrThrow(_cursor, "providerNames")
          val _result: ArrayList<TokenEntity> = ArrayList<TokenEntity>(_cursor.getCount())
          // Rows arrive already sorted by type, and the list keeps that order.
          while (_cursor.moveToNext()) {
            val _item: TokenEntity
            val _tmpAddress: String
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            val _tmpChainId: Int
            _tmpChainId = _cursor.getInt(_cursorIndexOfChainId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpShortName: String
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName)
            val _tmpDecimals: Int
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals)
            val _tmpEip2612: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEip2612)
            _tmpEip2612 = _tmp != 0
            val _tmpLogoURL: String?
            if (_cursor.isNull(_cursorIndexOfLogoURL)) {
              _tmpLogoURL = null
            } else {
              _tmpLogoURL = _cursor.getString(_cursorIndexOfLogoURL)
            }
            val _tmpTags: String?
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags)
            }
            val _tmp_1: List<String>? = StringListConverter.splitList(_tmpTags)
            val _tmpType: Int
            _tmpType = _cursor.getInt(_cursorIndexOfType)
            val _tmpProviderNames: String?
            if (_cursor.isNull(_cursorIndexOfProviderNames)) {
              _tmpProviderNames = null
            } else {
              _tmpProviderNames = _cursor.getString(_cursorIndexOfProviderNames)
            }
            val _tmp_2: List<String>? = StringListConverter.splitList(_tmpProviderNames)
            _item = TokenEntity(_tmpAddress, _tmpChainId, _tmpName, _tmpShortName, _tmpDecimals,
                _tmpEip2612, _tmpLogoURL, _tmp_1, _tmpType, _tmp_2)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the chainID of every Tokens row. A chain with five tokens appears five times, since
   * the query has no DISTINCT.
   */
  public override suspend fun insertTokenTag(): List<Int> {
    val _sql: String = "SELECT chainID FROM Tokens"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Int>> {
      public override fun call(): List<Int> {
        val _cursor: Cursor = dbQuery(__db, _statement, false)
        try {
          val _result: ArrayList<Int> = ArrayList<Int>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Int
            // Column 0 is the only column selected.
            _item = _cursor.getInt(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Deletes the Tokens row, if any, that matches both chainID and address exactly. This is a
   * blocking call rather than a suspend function.
   */
  public override fun removeTokenTag(chainID: Int, address: String) {
    // Throws if called from a coroutine that is inside a suspending Room transaction but is not on
    // that transaction's thread.
    __db.assertNotSuspendingTransaction()
    // Borrows the shared compiled DELETE. Parameters have to be bound again on every call.
    val _stmt: SupportSQLiteStatement = __deleteAdapterOfRemoveTokenTag.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, chainID.toLong())
    _argIndex = 2
    _stmt.bindString(_argIndex, address)
    // The outer try ensures the statement goes back to the share even if the delete or the
    // transaction fails.
    try {
      __db.beginTransaction()
      try {
        // A missing row is not an error: the statement simply affects 0 rows.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // Skipping this release would leave the shared statement marked as in use.
      __deleteAdapterOfRemoveTokenTag.release(_stmt)
    }
  }

  /**
   * Deletes the type 3 tokens on every listed chain, all in one statement. Like removeTokenTag, it
   * blocks the caller.
   */
  public override fun deleteType3Tokens(chainIds: List<Int>) {
    __db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM Tokens WHERE type = 3 AND chainID in (")
    // One placeholder per chain. For example, chainIds [1, 10] give "chainID in (?,?)" with 1
    // bound at index 1 and 10 at index 2.
    appendPlaceholders(_stringBuilder, chainIds.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The SQL changes with the list size, so a new statement is compiled on each call instead of
    // using a shared one.
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
    var _argIndex: Int = 1
    for (_item: Int in chainIds) {
      _stmt.bindLong(_argIndex, _item.toLong())
      _argIndex++
    }
    // The delete commits only if executeUpdateDelete returns without throwing.
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Runs the interface's default replaceTokenTagsForChain inside one suspending transaction, so
   * all the DAO calls it makes commit or roll back together.
   */
  public override suspend fun replaceTokenTagsForChain(tokenIds: List<Int>,
      tokens: List<TokenEntity>): Unit = __db.withTransaction {
    // super@TokenFullDaoImpl calls the default body from TokenFullDao, which this class does not
    // override in any other way.
    super@TokenFullDaoImpl.replaceTokenTagsForChain(tokenIds, tokens)
  }

  /**
   * Appends each AlbeRio row whose tokenAddress is a key of _map to that key's list. An empty
   * map returns without running a query. Keys with no price rows keep their empty list.
   */
  public fun __fillAlbeRio(_map: ArrayMap<String, ArrayList<AlbeRioEntity>>) {
    // The keys are the token addresses whose price lists are filled in place.
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query's bound arguments: fetch in chunks instead
    if (_map.size > 999) {
      // recursiveFetchArrayMap splits the map into smaller maps and calls this method on each one.
      // The recursion stops once a chunk is small enough for a single query.
      recursiveFetchArrayMap(_map, true) { _tmpMap: ArrayMap<String, ArrayList<AlbeRioEntity>> ->
        this@TokenFullDaoImpl.__fillAlbeRio(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The three columns are listed in a fixed order, and the fixed indexes below depend on it.
    _stringBuilder.append("SELECT `chainID`,`price`,`tokenAddress` FROM `AlbeRio` WHERE `tokenAddress` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // One parameter per map key, with nothing bound before them.
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Keys are bound in key-set order. Which key takes which index does not matter for an IN list.
    for (_item: String in __mapKeySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // A plain read. The caller's transaction, if any, covers it.
    val _cursor: Cursor = dbQuery(__db, _stmt, false)
    try {
      // If the key column cannot be found, the method returns and leaves every list empty.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "tokenAddress")
      if (_itemKeyIndex == -1) {
        return
      }
      // These indexes match the SELECT order: chainID, price, tokenAddress.
      val _cursorIndexOfChainId: Int = 0
      val _cursorIndexOfPrice: Int = 1
      val _cursorIndexOfTokenAddress: Int = 2
      while (_cursor.moveToNext()) {
        val _tmpKey: String?
        _tmpKey = _cursor.getString(_itemKeyIndex)
        // A price row is kept only if its tokenAddress is one of the map's keys. Rows from any
        // chain with that address all go into the same list.
        val _tmpRelation: ArrayList<AlbeRioEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: AlbeRioEntity
          val _tmpChainId: Int
          _tmpChainId = _cursor.getInt(_cursorIndexOfChainId)
          val _tmpPrice: String
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice)
          val _tmpTokenAddress: String
          _tmpTokenAddress = _cursor.getString(_cursorIndexOfTokenAddress)
          _item_1 = AlbeRioEntity(_tmpChainId, _tmpPrice, _tmpTokenAddress)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * For each token address in the map, adds one TokenInfoWithPrice for every Tokens row with that
   * address, each carrying the AlbeRio rows for that address. Empty maps, chunking above 999 keys
   * and a missing key column are handled as in __fillAlbeRio.
   */
  public fun __fillTokens(_map: ArrayMap<String, ArrayList<TokenInfoWithPrice>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query's bound arguments: fetch in chunks instead
    if (_map.size > 999) {
      // Each chunk calls this method again, and each call runs its own nested AlbeRio lookup.
      recursiveFetchArrayMap(_map, true) { _tmpMap: ArrayMap<String, ArrayList<TokenInfoWithPrice>> ->
        this@TokenFullDaoImpl.__fillTokens(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The ten columns are in a fixed order, and the indexes 0 to 9 below rely on it.
    _stringBuilder.append("SELECT `address`,`chainID`,`name`,`shortName`,`decimals`,`eip2612`,`logoURL`,`tags`,`type`,`providerNames` FROM `Tokens` WHERE `address` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // Reads Tokens by address only, so an address that exists on several chains returns one row
    // per chain.
    val _cursor: Cursor = dbQuery(__db, _stmt, true)
    try {
      // A missing address column ends the fill with all lists left empty.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "address")
      if (_itemKeyIndex == -1) {
        return
      }
      // The fixed indexes match the explicit column list in the SELECT.
      val _cursorIndexOfAddress: Int = 0
      val _cursorIndexOfChainId: Int = 1
      val _cursorIndexOfName: Int = 2
      val _cursorIndexOfShortName: Int = 3
      val _cursorIndexOfDecimals: Int = 4
      val _cursorIndexOfEip2612: Int = 5
      val _cursorIndexOfLogoURL: Int = 6
      val _cursorIndexOfTags: Int = 7
      val _cursorIndexOfType: Int = 8
      val _cursorIndexOfProviderNames: Int = 9
      // Holds the price lists for the addresses in this cursor. __fillAlbeRio fills it before the
      // mapping pass.
      val _collectionPrices: ArrayMap<String, ArrayList<AlbeRioEntity>> = ArrayMap<String, ArrayList<AlbeRioEntity>>()
      // The first pass records each distinct non-null address once.
      while (_cursor.moveToNext()) {
        val _tmpKey: String?
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpKey = null
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfAddress)
        }
        if (_tmpKey != null) {
          if (!_collectionPrices.containsKey(_tmpKey)) {
            _collectionPrices.put(_tmpKey, ArrayList<AlbeRioEntity>())
          }
        }
      }
      // Rewinds so the mapping pass starts again from the first row.
      _cursor.moveToPosition(-1)
      // Runs one AlbeRio query for all the addresses collected above.
      __fillAlbeRio(_collectionPrices)
      while (_cursor.moveToNext()) {
        val _tmpKey_1: String?
        _tmpKey_1 = _cursor.getString(_itemKeyIndex)
        // The row is added only if its address is one of the caller's keys.
        val _tmpRelation: ArrayList<TokenInfoWithPrice>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: TokenInfoWithPrice
          val _tmpToken: TokenEntity?
          if (_cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfChainId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfDecimals) && _cursor.isNull(_cursorIndexOfEip2612) && _cursor.isNull(_cursorIndexOfLogoURL) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfProviderNames)) {
            _tmpToken = null
          } else {
            val _tmpAddress: String
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            val _tmpChainId: Int
            _tmpChainId = _cursor.getInt(_cursorIndexOfChainId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpShortName: String
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName)
            val _tmpDecimals: Int
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals)
            val _tmpEip2612: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEip2612)
            _tmpEip2612 = _tmp != 0
            val _tmpLogoURL: String?
            if (_cursor.isNull(_cursorIndexOfLogoURL)) {
              _tmpLogoURL = null
            } else {
              _tmpLogoURL = _cursor.getString(_cursorIndexOfLogoURL)
            }
            val _tmpTags: String?
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags)
            }
            // tags is decoded through splitList, the same as in every other TokenEntity reader
            // here.
            val _tmp_1: List<String>? = StringListConverter.splitList(_tmpTags)
            val _tmpType: Int
            _tmpType = _cursor.getInt(_cursorIndexOfType)
            val _tmpProviderNames: String?
            if (_cursor.isNull(_cursorIndexOfProviderNames)) {
              _tmpProviderNames = null
            } else {
              _tmpProviderNames = _cursor.getString(_cursorIndexOfProviderNames)
            }
            val _tmp_2: List<String>? = StringListConverter.splitList(_tmpProviderNames)
            _tmpToken = TokenEntity(_tmpAddress, _tmpChainId, _tmpName, _tmpShortName,
                _tmpDecimals, _tmpEip2612, _tmpLogoURL, _tmp_1, _tmpType, _tmp_2)
          }
          val _tmpKey_2: String?
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfAddress)
          }
          val _tmpPricesCollection: ArrayList<AlbeRioEntity>?
          if (_tmpKey_2 != null) {
            val _tmpCollection: ArrayList<AlbeRioEntity>? = _collectionPrices.get(_tmpKey_2)
            _tmpPricesCollection = _tmpCollection
          } else {
            // A NULL address gets a new empty price list of its own.
            _tmpPricesCollection = ArrayList<AlbeRioEntity>()
          }
          _item_1 = TokenInfoWithPrice()
          _item_1.token = _tmpToken
          _item_1.prices = _tmpPricesCollection
          // Appends to the caller's list for this address. The caller's later lookups in the map
          // see the added items.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Emits the number of non-type-3 Tokens rows that join to CustomAssets, despite the method's
   * name. The count is computed again whenever either table changes.
   */
  public override fun observeChainIds(): Flow<Int> {
    // A token joined to two CustomAssets rows is counted twice, since COUNT counts the joined
    // rows.
    val _sql: String = "SELECT COUNT(t.address) FROM Tokens t INNER JOIN CustomAssets c ON t.address = c.assetAddress AND t.chainID = c.chainId WHERE t.type != 3"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Tokens", "CustomAssets"), object : Callable<Int> {
      public override fun call(): Int? {
        val _cursor: Cursor = dbQuery(__db, _statement, false)
        try {
          val _result: Int
          // COUNT always returns exactly one row, so the 0 in the else branch applies only to a
          // cursor with no rows.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            // Column 0 holds the count, which is 0 when nothing joins.
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the statement when the Flow's Callable is collected. The statement is kept until
      // then so every re-count can reuse it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }
}

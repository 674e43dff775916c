/*
 * Implements AssetDao on a Room database over three tables, FavoriteAssets, HiddenAssets and
 * CustomAssets, whose rows are read and written as chainId and assetAddress pairs. Reads acquire a
 * pooled RoomSQLiteQuery and a Callable that walks the cursor into entity objects, then hand the
 * Callable to executeWithCancellation for one-shot lists or to createFlow for observed lists.
 * Writes use private insertion adapters built on INSERT OR REPLACE and shared delete statements,
 * all created once in the constructor and reused on every call. Several write methods open and
 * close their own transaction inside the block given to executeInTransaction, while
 * updateAssetsInTransaction wraps the interface's clear-then-insert in Room's withTransaction.
 */
package app.assets.db

import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.ChainAssetEntity
import app.data.entity.FavoriteEntity
import app.data.entity.HiddenEntity
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import app.migrations.createFlow
import app.migrations.executeInTransaction
import app.migrations.executeWithCancellation
import app.sql.bindWithCancellation
import androidx.room.util.query as dbQuery
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Every adapter, statement and query below is bound to this one RoomDatabase instance.
 */
class AssetDaoImpl(
    private val __db: RoomDatabase,
) : AssetDao {
    @JvmField
    val database: RoomDatabase = __db
    /**
     * Each adapter compiles its INSERT statement from createQuery and is reused for every insert
     * made by this DAO.
     */
    private val __insertAdapterOfFavoriteEntity = FavoriteAssetInsertAdapter(__db)
    private val __insertAdapterOfHiddenEntity = HiddenAssetInsertAdapter(__db)
    private val __insertAdapterOfChainAssetEntity = CustomAssetInsertAdapter(__db)
    /**
     * Public, unlike the two private delete statements below, so it can be acquired from outside
     * this class.
     */
    @JvmField
    val clearFavoritesStatement: SharedSQLiteStatement = ClearFavoritesStatement(__db)
    private val __preparedStmtOfDeleteFavoriteAsset = DeleteFavoriteStatement(__db)
    private val __preparedStmtOfDeleteHiddenAsset = DeleteHiddenStatement(__db)
    /**
     * Public for the same reason as clearFavoritesStatement.
     */
    @JvmField
    val deleteCustomStatement: SharedSQLiteStatement = DeleteCustomStatement(__db)

    /**
     * setTransactionSuccessful runs only if the insert returns normally, so an exception leaves
     * the transaction unmarked and endTransaction rolls it back. An existing row that clashes on a
     * key is replaced rather than duplicated.
     */
    override suspend fun insertHiddenAsset(asset: HiddenEntity) {
        return executeInTransaction(__db) {
            __db.beginTransaction()
            try {
                __insertAdapterOfHiddenEntity.insert(asset)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    }

    /**
     * Runs the interface's clear-then-insert inside withTransaction, so both steps commit
     * together. If the insert throws, the delete is rolled back as well. For example, if the
     * favorites are {A, B} and replacing them with {C} fails, {A, B} is still stored.
     */
    override suspend fun updateAssetsInTransaction(
        assets: ArrayList<FavoriteEntity>,
    ) {
        return __db.withTransaction {
            super.updateAssetsInTransaction(assets)
        }
    }

    /**
     * Reads every CustomAssets row into a list; an empty table gives an empty list. The pooled
     * query has 0 bind arguments, and the callable's finally releases it, so the query serves
     * exactly one call.
     */
    override suspend fun getCustomAssets(): List<ChainAssetEntity> {
        val _sql = "SELECT * FROM CustomAssets"
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal = CancellationSignal()
        return executeWithCancellation(
            db = __db,
            inTransaction = false,
            cancellationSignal = _cancellationSignal,
            callable = object : Callable<List<ChainAssetEntity>> {
                override fun call(): List<ChainAssetEntity> {
                    val _cursor = dbQuery(__db, _statement, false)
                    try {
                        // Column positions are looked up once, before the loop.
                        // getColumnIndexOrThrow throws if the result lacks the column instead of
                        // reading a wrong index.
                        val _cursorIndexOfChainId = getColumnIndexOrThrow(_cursor, "chainId")
                        val _cursorIndexOfAssetAddress =
                            getColumnIndexOrThrow(_cursor, "assetAddress")
                        // Sizing the list to the cursor's row count means it never has to grow
                        // while filling.
                        val _result = ArrayList<ChainAssetEntity>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: ChainAssetEntity
                            val _tmpChainId: Int
                            _tmpChainId = _cursor.getInt(_cursorIndexOfChainId)
                            val _tmpAssetAddress: String
                            _tmpAssetAddress = _cursor.getString(_cursorIndexOfAssetAddress)
                            _item = ChainAssetEntity(_tmpChainId, _tmpAssetAddress)
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // The cursor is closed and the pooled query released whether the loop
                        // finishes or throws; the query must not be used after release.
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
    }

    /**
     * Follows the same one-shot pattern as getCustomAssets, but the cursor walk, and any release
     * of the query, happen inside QueryHiddenAssetsCallable, which receives this DAO and the
     * query.
     */
    override suspend fun getHiddenAssets(): List<HiddenEntity> {
        val _sql = "SELECT * FROM HiddenAssets"
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal = CancellationSignal()
        return executeWithCancellation(
            db = __db,
            inTransaction = false,
            cancellationSignal = _cancellationSignal,
            callable = QueryHiddenAssetsCallable(this, _statement)
        )
    }

    /**
     * The method itself runs no query: it passes createFlow the table name FavoriteAssets and a
     * callable that reads the whole table.
     */
    override fun observeFavoriteAssets(): Flow<List<FavoriteEntity>> {
        val _sql = "SELECT * FROM FavoriteAssets"
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        return createFlow(__db, false, arrayOf("FavoriteAssets"), object :
            Callable<List<FavoriteEntity>> {
            // call never releases the statement, so the same acquired query serves every call of
            // this callable. It is released only when the callable object is garbage collected.
            protected fun finalize() {
                _statement.release()
            }

            override fun call(): List<FavoriteEntity> {
                val _cursor = dbQuery(__db, _statement, false)
                try {
                    val _cursorIndexOfChainId = getColumnIndexOrThrow(_cursor, "chainId")
                    val _cursorIndexOfAssetAddress =
                        getColumnIndexOrThrow(_cursor, "assetAddress")
                    val _result = ArrayList<FavoriteEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: FavoriteEntity
                        val _tmpChainId: Int
                        _tmpChainId = _cursor.getInt(_cursorIndexOfChainId)
                        val _tmpAssetAddress: String
                        _tmpAssetAddress = _cursor.getString(_cursorIndexOfAssetAddress)
                        _item = FavoriteEntity(_tmpChainId, _tmpAssetAddress)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Only the cursor is closed here; the statement stays acquired for later
                    // calls.
                    _cursor.close()
                }
            }
        })
    }

    /**
     * chainId is bound once, before the flow is built, so every call of the callable filters on
     * that same value. For example, chainId 5 yields only rows whose chainId is 5.
     */
    override fun observeHiddenAssetsByChain(chainId: Int): Flow<List<HiddenEntity>> {
        val _sql = "SELECT * FROM HiddenAssets WHERE chainId = ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        // Bind indexes are 1-based and match the single ? in the SQL.
        var _argIndex = 1
        _statement.bindLong(_argIndex, chainId.toLong())
        // The table name handed to createFlow is HiddenAssets, the same as in observeHiddenAssets,
        // even though only one chain's rows are returned.
        return createFlow(__db, false, arrayOf("HiddenAssets"), object : Callable<List<HiddenEntity>> {
            protected fun finalize() {
                _statement.release()
            }

            override fun call(): List<HiddenEntity> {
                val _cursor = dbQuery(__db, _statement, false)
                try {
                    val _cursorIndexOfChainId = getColumnIndexOrThrow(_cursor, "chainId")
                    val _cursorIndexOfAssetAddress =
                        getColumnIndexOrThrow(_cursor, "assetAddress")
                    val _result = ArrayList<HiddenEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: HiddenEntity
                        val _tmpChainId: Int
                        _tmpChainId = _cursor.getInt(_cursorIndexOfChainId)
                        val _tmpAssetAddress: String
                        _tmpAssetAddress = _cursor.getString(_cursorIndexOfAssetAddress)
                        _item = HiddenEntity(_tmpChainId, _tmpAssetAddress)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
        })
    }

    /**
     * Unfiltered counterpart of observeHiddenAssetsByChain: it uses the same row mapping, binds no
     * arguments and also releases its query only in finalize.
     */
    override fun observeHiddenAssets(): Flow<List<HiddenEntity>> {
        val _sql = "SELECT * FROM HiddenAssets"
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        return createFlow(__db, false, arrayOf("HiddenAssets"), object : Callable<List<HiddenEntity>> {
            protected fun finalize() {
                _statement.release()
            }

            override fun call(): List<HiddenEntity> {
                val _cursor = dbQuery(__db, _statement, false)
                try {
                    val _cursorIndexOfChainId = getColumnIndexOrThrow(_cursor, "chainId")
                    val _cursorIndexOfAssetAddress =
                        getColumnIndexOrThrow(_cursor, "assetAddress")
                    val _result = ArrayList<HiddenEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: HiddenEntity
                        val _tmpChainId: Int
                        _tmpChainId = _cursor.getInt(_cursorIndexOfChainId)
                        val _tmpAssetAddress: String
                        _tmpAssetAddress = _cursor.getString(_cursorIndexOfAssetAddress)
                        _item = HiddenEntity(_tmpChainId, _tmpAssetAddress)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
        })
    }

    /**
     * chainId is bound at index 1 and assetAddress at index 2, matching the two placeholders. A
     * pair with no matching row deletes nothing and raises no error.
     */
    override suspend fun deleteFavoriteAsset(chainId: Int, assetAddress: String) {
        return executeInTransaction(__db) {
            val _stmt = __preparedStmtOfDeleteFavoriteAsset.acquire()
            var _argIndex = 1
            _stmt.bindLong(_argIndex, chainId.toLong())
            _argIndex = 2
            _stmt.bindString(_argIndex, assetAddress)
            // The outer finally returns the shared statement even if beginning the transaction or
            // the delete throws, so the next caller can acquire it.
            try {
                __db.beginTransaction()
                try {
                    // The affected-row count that executeUpdateDelete returns is ignored.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteFavoriteAsset.release(_stmt)
            }
        }
    }

    /**
     * Not a suspend function, so it runs on the caller's thread. assertNotMainThread throws on the
     * main thread unless the database allows main-thread queries. The row is committed only if the
     * adapter returns normally.
     */
    override fun insertCustomAsset(asset: ChainAssetEntity) {
        __db.assertNotMainThread()
        __db.beginTransaction()
        try {
            __insertAdapterOfChainAssetEntity.insert(asset)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Follows the same bind, transaction and release steps as deleteFavoriteAsset, but against
     * HiddenAssets.
     */
    override suspend fun deleteHiddenAsset(chainId: Int, assetAddress: String) {
        return executeInTransaction(__db) {
            val _stmt = __preparedStmtOfDeleteHiddenAsset.acquire()
            var _argIndex = 1
            _stmt.bindLong(_argIndex, chainId.toLong())
            _argIndex = 2
            _stmt.bindString(_argIndex, assetAddress)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteHiddenAsset.release(_stmt)
            }
        }
    }

    /**
     * The whole list is inserted inside one transaction, so a failure on any row rolls back every
     * row from this call. An empty list inserts nothing.
     */
    override suspend fun insertFavorites(assets: List<FavoriteEntity>) {
        return executeInTransaction(__db) {
            __db.beginTransaction()
            try {
                __insertAdapterOfFavoriteEntity.insert(assets)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    }

    /**
     * Works like getHiddenAssets, except that QueryFavoritesCallable performs the read on
     * FavoriteAssets.
     */
    override suspend fun getFavoriteAssets(): List<FavoriteEntity> {
        val _sql = "SELECT * FROM FavoriteAssets"
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal = CancellationSignal()
        return executeWithCancellation(
            db = __db,
            inTransaction = false,
            cancellationSignal = _cancellationSignal,
            callable = QueryFavoritesCallable(this, _statement)
        )
    }

    /**
     * SELECT EXISTS returns a single row holding 1 or 0. For example, if the pair (5, A) is
     * stored, getInt(0) returns 1 and the method returns true. The address is passed to
     * bindWithCancellation, and its return value is used as this query's CancellationSignal.
     */
    override suspend fun existsCustomAsset(chainId: Int, assetAddress: String): Boolean {
        val _sql =
            "SELECT EXISTS(SELECT assetAddress FROM CustomAssets WHERE chainId = ? AND assetAddress = ?)"
        val _statement = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex = 1
        _statement.bindLong(_argIndex, chainId.toLong())
        _argIndex = 2
        val _cancellationSignal = bindWithCancellation(_statement, _argIndex, assetAddress)
        return executeWithCancellation(
            db = __db,
            inTransaction = false,
            cancellationSignal = _cancellationSignal,
            callable = object : Callable<Boolean> {
                override fun call(): Boolean {
                    val _cursor = dbQuery(__db, _statement, false)
                    try {
                        val _result: Boolean
                        // If no row comes back, the asset is treated as not found.
                        if (_cursor.moveToFirst()) {
                            val _tmp: Int
                            _tmp = _cursor.getInt(0)
                            _result = _tmp != 0
                        } else {
                            _result = false
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        // The query is released here, so each call of existsCustomAsset acquires
                        // its own.
                        _statement.release()
                    }
                }
            })
    }

    /**
     * Unlike the other deletes, nothing is bound here: chainId, assetAddress and this DAO go to
     * DeleteCustomAssetCallable, which is passed to executeInTransaction.
     */
    override suspend fun deleteCustomAsset(chainId: Int, assetAddress: String) {
        return executeInTransaction(
            db = __db,
            callable = DeleteCustomAssetCallable(this, chainId, assetAddress)
        )
    }

    /**
     * updateAssetsInTransaction calls this first. The work is delegated to ClearFavoritesCallable,
     * which receives this DAO.
     */
    override suspend fun clearFavorites() {
        executeInTransaction(
            db = __db,
            callable = ClearFavoritesCallable(this)
        )
    }

    /**
     * Binds chainId, widened to Long, at index 1 and assetAddress at index 2. With OR REPLACE, a
     * row that clashes on a key or unique constraint is replaced instead of making the insert
     * fail.
     */
    private class FavoriteAssetInsertAdapter(
        database: RoomDatabase,
    ) : EntityInsertionAdapter<FavoriteEntity>(database) {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `FavoriteAssets` (`chainId`,`assetAddress`) VALUES (?,?)"

        protected override fun bind(stmt: SupportSQLiteStatement, value: FavoriteEntity) {
            stmt.bindLong(1, value.chainId.toLong())
            stmt.bindString(2, value.assetAddress)
        }
    }

    /**
     * Binds the same way as FavoriteAssetInsertAdapter, but writes to HiddenAssets.
     */
    private class HiddenAssetInsertAdapter(
        database: RoomDatabase,
    ) : EntityInsertionAdapter<HiddenEntity>(database) {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `HiddenAssets` (`chainId`,`assetAddress`) VALUES (?,?)"

        protected override fun bind(stmt: SupportSQLiteStatement, value: HiddenEntity) {
            stmt.bindLong(1, value.chainId.toLong())
            stmt.bindString(2, value.assetAddress)
        }
    }

    /**
     * Binds the same way as FavoriteAssetInsertAdapter, but writes to CustomAssets.
     */
    private class CustomAssetInsertAdapter(
        database: RoomDatabase,
    ) : EntityInsertionAdapter<ChainAssetEntity>(database) {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `CustomAssets` (`chainId`,`assetAddress`) VALUES (?,?)"

        protected override fun bind(stmt: SupportSQLiteStatement, value: ChainAssetEntity) {
            stmt.bindLong(1, value.chainId.toLong())
            stmt.bindString(2, value.assetAddress)
        }
    }

    /**
     * Takes no arguments and deletes every favorite row.
     */
    private class ClearFavoritesStatement(database: RoomDatabase) :
        SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM FavoriteAssets"
    }

    /**
     * Its two placeholders are bound by deleteFavoriteAsset before each use.
     */
    private class DeleteFavoriteStatement(database: RoomDatabase) :
        SharedSQLiteStatement(database) {
        override fun createQuery(): String =
            "DELETE FROM FavoriteAssets WHERE chainId = ? AND assetAddress = ?"
    }

    /**
     * Its two placeholders are bound by deleteHiddenAsset before each use.
     */
    private class DeleteHiddenStatement(database: RoomDatabase) :
        SharedSQLiteStatement(database) {
        override fun createQuery(): String =
            "DELETE FROM HiddenAssets WHERE chainId = ? AND assetAddress = ?"
    }

    /**
     * Deletes one CustomAssets row matched on both chainId and assetAddress.
     */
    private class DeleteCustomStatement(database: RoomDatabase) :
        SharedSQLiteStatement(database) {
        override fun createQuery(): String =
            "DELETE FROM CustomAssets WHERE chainId = ? AND assetAddress = ?"
    }
}

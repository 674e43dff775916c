/*
 * Connects the WalletEntity table to Kotlin through Room. Each read method acquires a
 * RoomSQLiteQuery, reads the cursor column by column into WalletEntity objects or a single number,
 * and closes the cursor in finally. Methods returning Flow hand their Callable to createFlow and
 * keep the statement until that Callable is finalized, so the statement outlives each call;
 * suspend getters run once through executeWithCancellation and release the statement right after.
 * Writes go through executeInTransaction, and the ones shown here bracket their work with
 * beginTransaction, setTransactionSuccessful and endTransaction. The three nested classes hold the
 * INSERT, UPDATE and index-shift SQL; each is created once per DAO and reused.
 */
package app.wallet.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.WalletEntity
import app.migrations.createFlow
import app.migrations.executeInTransaction
import app.migrations.executeWithCancellation
import app.sql.SqlPlaceholders
import app.sql.bindWithSignal
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Implements WalletEntityDao over one RoomDatabase. UpdateWalletsCallable reads __db and the
 * update adapter directly, so these fields must stay visible to it.
 */
@Suppress("unchecked_cast")
class WalletDao(
    val __db: RoomDatabase,
) : WalletEntityDao {
    /**
     * Prepares the INSERT OR REPLACE statement defined by WalletInsertAdapter.createQuery. In this
     * class only insertWallet uses it.
     */
    val __insertAdapterOfWalletEntity: WalletInsertAdapter = WalletInsertAdapter(__db)

    /**
     * Used by updateWallet through handle and by UpdateWalletsCallable through acquire, bind and
     * release. Both therefore issue the same 17-argument UPDATE, keyed on walletAddress.
     */
    val __updateAdapterOfWalletEntity: WalletUpdateAdapter = WalletUpdateAdapter(__db)

    /**
     * Holds the one compiled index-shift UPDATE. shiftIndexNumbers acquires it and releases it
     * around each use.
     */
    val __preparedStmtOfShiftIndexNumbers: WalletIndexShiftQuery = WalletIndexShiftQuery(__db)

    /**
     * Emits the non-deleted wallets sorted by indexNumber. The SQL takes no arguments, so nothing
     * is bound before the flow is created.
     */
    override fun observeActiveWallets(): Flow<List<WalletEntity>> {
        val _sql: String = "SELECT * FROM WalletEntity WHERE isDeleted = 0 ORDER by indexNumber"
        // acquire takes the SQL and its argument count, 0 here. The statement comes from Room's
        // shared query pool and must be released, which happens in finalize below rather than
        // after each call.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // WalletEntity is named as the table this query reads. The anonymous Callable runs the
        // SELECT each time it is called and returns one freshly built list.
        return createFlow(__db, false, arrayOf("WalletEntity"), object : Callable<List<WalletEntity>> {
            override fun call(): List<WalletEntity> {
                // Each call opens a new cursor. It is closed in finally even when a column lookup
                // or a row read throws.
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    // Column positions are looked up by name on every call instead of being
                    // assumed from the SELECT * order. getColumnIndexOrThrow throws if a column is
                    // missing, so a schema that drops or renames a column fails before any row is
                    // built.
                    val _columnIndexOfWalletAddress: Int = getColumnIndexOrThrow(_cursor, "walletAddress")
                    val _columnIndexOfBase: Int = getColumnIndexOrThrow(_cursor, "base")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _columnIndexOfCoverDrawableIndex: Int = getColumnIndexOrThrow(_cursor,
                        "coverDrawableIndex")
                    val _columnIndexOfPatternDrawableIndex: Int = getColumnIndexOrThrow(_cursor,
                        "patternDrawableIndex")
                    val _columnIndexOfIsRestrictedWallet: Int = getColumnIndexOrThrow(_cursor,
                        "isRestrictedWallet")
                    // Rows arrive already sorted by this column through ORDER BY. Values are read
                    // as stored, and gaps or duplicates are not renumbered here.
                    val _columnIndexOfIndexNumber: Int = getColumnIndexOrThrow(_cursor, "indexNumber")
                    val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "isDeleted")
                    val _columnIndexOfTxPushEnabled: Int = getColumnIndexOrThrow(_cursor, "txPushEnabled")
                    val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_cursor, "deletedAt")
                    val _columnIndexOfIsPhraseBackedUp: Int = getColumnIndexOrThrow(_cursor,
                        "isPhraseBackedUp")
                    val _columnIndexOfRootAddress: Int = getColumnIndexOrThrow(_cursor, "rootAddress")
                    val _columnIndexOfDerivationPath: Int = getColumnIndexOrThrow(_cursor,
                        "derivationPath")
                    val _columnIndexOfLedgerAddress: Int = getColumnIndexOrThrow(_cursor, "ledgerAddress")
                    // The entity's walletId property is stored in the column named id, not in a
                    // column called walletId.
                    val _columnIndexOfWalletId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfHwFingerprint: Int = getColumnIndexOrThrow(_cursor,
                        "hwFingerprint")
                    // The list is presized to the cursor's row count. moveToNext starts before the
                    // first row, so an empty result gives an empty list, never null.
                    val _result: MutableList<WalletEntity> = ArrayList<WalletEntity>(_cursor.count)
                    // Each pass turns the current row into one entity. No row is filtered here:
                    // all selection happens in the WHERE clause.
                    while (_cursor.moveToNext()) {
                        val _item: WalletEntity
                        val _tmpWalletAddress: String
                        // walletAddress and name are read without an isNull check, which matches
                        // their non-null types in the WalletEntity constructor.
                        _tmpWalletAddress = _cursor.getString(_columnIndexOfWalletAddress)
                        val _tmpBase: Int
                        _tmpBase = _cursor.getInt(_columnIndexOfBase)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_columnIndexOfName)
                        val _tmpCoverDrawableIndex: Int
                        _tmpCoverDrawableIndex = _cursor.getInt(_columnIndexOfCoverDrawableIndex)
                        val _tmpPatternDrawableIndex: Int
                        _tmpPatternDrawableIndex = _cursor.getInt(_columnIndexOfPatternDrawableIndex)
                        val _tmpIsRestrictedWallet: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfIsRestrictedWallet)
                        // Booleans are stored as integers and decoded with a nonzero test. A
                        // stored 2 therefore reads as true, while the adapters below only ever
                        // write 1 or 0.
                        _tmpIsRestrictedWallet = _tmp != 0
                        val _tmpIndexNumber: Int
                        _tmpIndexNumber = _cursor.getInt(_columnIndexOfIndexNumber)
                        val _tmpIsDeleted: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_columnIndexOfIsDeleted)
                        _tmpIsDeleted = _tmp_1 != 0
                        val _tmpTxPushEnabled: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_columnIndexOfTxPushEnabled)
                        _tmpTxPushEnabled = _tmp_2 != 0
                        val _tmpDeletedAt: Long
                        // deletedAt is read as a Long and, unlike the five columns after it, has
                        // no null branch.
                        _tmpDeletedAt = _cursor.getLong(_columnIndexOfDeletedAt)
                        val _tmpIsPhraseBackedUp: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_columnIndexOfIsPhraseBackedUp)
                        _tmpIsPhraseBackedUp = _tmp_3 != 0
                        // The last five columns are nullable. isNull is checked first so that SQL
                        // NULL becomes Kotlin null instead of whatever getString or getInt return
                        // for a NULL cell.
                        val _tmpRootAddress: String?
                        if (_cursor.isNull(_columnIndexOfRootAddress)) {
                            _tmpRootAddress = null
                        } else {
                            _tmpRootAddress = _cursor.getString(_columnIndexOfRootAddress)
                        }
                        val _tmpDerivationPath: String?
                        if (_cursor.isNull(_columnIndexOfDerivationPath)) {
                            _tmpDerivationPath = null
                        } else {
                            _tmpDerivationPath = _cursor.getString(_columnIndexOfDerivationPath)
                        }
                        val _tmpLedgerAddress: String?
                        if (_cursor.isNull(_columnIndexOfLedgerAddress)) {
                            _tmpLedgerAddress = null
                        } else {
                            _tmpLedgerAddress = _cursor.getString(_columnIndexOfLedgerAddress)
                        }
                        val _tmpWalletId: String?
                        if (_cursor.isNull(_columnIndexOfWalletId)) {
                            _tmpWalletId = null
                        } else {
                            _tmpWalletId = _cursor.getString(_columnIndexOfWalletId)
                        }
                        val _tmpHwFingerprint: Int?
                        if (_cursor.isNull(_columnIndexOfHwFingerprint)) {
                            _tmpHwFingerprint = null
                        } else {
                            // hwFingerprint is an Int?. A stored 0 and a NULL stay distinct only
                            // because of the isNull branch just above.
                            _tmpHwFingerprint = _cursor.getInt(_columnIndexOfHwFingerprint)
                        }
                        // Named arguments tie each value to its property, so reordering the
                        // parameters of WalletEntity's constructor leaves this call correct.
                        _item =
                            WalletEntity(
                                walletAddress = _tmpWalletAddress,
                                base = _tmpBase,
                                name = _tmpName,
                                coverDrawableIndex = _tmpCoverDrawableIndex,
                                patternDrawableIndex = _tmpPatternDrawableIndex,
                                isRestrictedWallet = _tmpIsRestrictedWallet,
                                indexNumber = _tmpIndexNumber,
                                isDeleted = _tmpIsDeleted,
                                txPushEnabled = _tmpTxPushEnabled,
                                deletedAt = _tmpDeletedAt,
                                isPhraseBackedUp = _tmpIsPhraseBackedUp,
                                rootAddress = _tmpRootAddress,
                                derivationPath = _tmpDerivationPath,
                                ledgerAddress = _tmpLedgerAddress,
                                walletId = _tmpWalletId,
                                hwFingerprint = _tmpHwFingerprint,
                            )
                        _result.add(_item)
                    }
                    // The list becomes the flow's next value. The statement is not released here
                    // because the same Callable, holding the same statement, may be called again.
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Returns the pooled statement only when the JVM finalizes this Callable object,
            // because every run of the flow reuses the statement until then.
            fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits every row, deleted or not, sorted by name in ascending order. Rows are decoded exactly
     * as in observeActiveWallets.
     */
    override fun observeAllWallets(): Flow<List<WalletEntity>> {
        val _sql: String = "SELECT * FROM WalletEntity ORDER BY name ASC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return createFlow(__db, false, arrayOf("WalletEntity"), object : Callable<List<WalletEntity>> {
            override fun call(): List<WalletEntity> {
                // The query has no arguments, so each call reruns the same statement unchanged and
                // sees the table's current contents.
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    // Looked up again on each call because every run opens a new cursor. Nothing
                    // is cached in a field between emissions.
                    val _columnIndexOfWalletAddress: Int = getColumnIndexOrThrow(_cursor, "walletAddress")
                    val _columnIndexOfBase: Int = getColumnIndexOrThrow(_cursor, "base")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _columnIndexOfCoverDrawableIndex: Int = getColumnIndexOrThrow(_cursor,
                        "coverDrawableIndex")
                    val _columnIndexOfPatternDrawableIndex: Int = getColumnIndexOrThrow(_cursor,
                        "patternDrawableIndex")
                    val _columnIndexOfIsRestrictedWallet: Int = getColumnIndexOrThrow(_cursor,
                        "isRestrictedWallet")
                    val _columnIndexOfIndexNumber: Int = getColumnIndexOrThrow(_cursor, "indexNumber")
                    val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "isDeleted")
                    val _columnIndexOfTxPushEnabled: Int = getColumnIndexOrThrow(_cursor, "txPushEnabled")
                    val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_cursor, "deletedAt")
                    val _columnIndexOfIsPhraseBackedUp: Int = getColumnIndexOrThrow(_cursor,
                        "isPhraseBackedUp")
                    val _columnIndexOfRootAddress: Int = getColumnIndexOrThrow(_cursor, "rootAddress")
                    val _columnIndexOfDerivationPath: Int = getColumnIndexOrThrow(_cursor,
                        "derivationPath")
                    val _columnIndexOfLedgerAddress: Int = getColumnIndexOrThrow(_cursor, "ledgerAddress")
                    val _columnIndexOfWalletId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfHwFingerprint: Int = getColumnIndexOrThrow(_cursor,
                        "hwFingerprint")
                    val _result: MutableList<WalletEntity> = ArrayList<WalletEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: WalletEntity
                        val _tmpWalletAddress: String
                        _tmpWalletAddress = _cursor.getString(_columnIndexOfWalletAddress)
                        val _tmpBase: Int
                        _tmpBase = _cursor.getInt(_columnIndexOfBase)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_columnIndexOfName)
                        val _tmpCoverDrawableIndex: Int
                        _tmpCoverDrawableIndex = _cursor.getInt(_columnIndexOfCoverDrawableIndex)
                        val _tmpPatternDrawableIndex: Int
                        _tmpPatternDrawableIndex = _cursor.getInt(_columnIndexOfPatternDrawableIndex)
                        val _tmpIsRestrictedWallet: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfIsRestrictedWallet)
                        _tmpIsRestrictedWallet = _tmp != 0
                        val _tmpIndexNumber: Int
                        _tmpIndexNumber = _cursor.getInt(_columnIndexOfIndexNumber)
                        val _tmpIsDeleted: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_columnIndexOfIsDeleted)
                        _tmpIsDeleted = _tmp_1 != 0
                        val _tmpTxPushEnabled: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_columnIndexOfTxPushEnabled)
                        _tmpTxPushEnabled = _tmp_2 != 0
                        val _tmpDeletedAt: Long
                        // This query returns active and deleted rows together, so deletedAt is
                        // read for both kinds. Nothing here checks it against isDeleted.
                        _tmpDeletedAt = _cursor.getLong(_columnIndexOfDeletedAt)
                        val _tmpIsPhraseBackedUp: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_columnIndexOfIsPhraseBackedUp)
                        _tmpIsPhraseBackedUp = _tmp_3 != 0
                        val _tmpRootAddress: String?
                        if (_cursor.isNull(_columnIndexOfRootAddress)) {
                            _tmpRootAddress = null
                        } else {
                            _tmpRootAddress = _cursor.getString(_columnIndexOfRootAddress)
                        }
                        val _tmpDerivationPath: String?
                        if (_cursor.isNull(_columnIndexOfDerivationPath)) {
                            _tmpDerivationPath = null
                        } else {
                            _tmpDerivationPath = _cursor.getString(_columnIndexOfDerivationPath)
                        }
                        val _tmpLedgerAddress: String?
                        if (_cursor.isNull(_columnIndexOfLedgerAddress)) {
                            _tmpLedgerAddress = null
                        } else {
                            _tmpLedgerAddress = _cursor.getString(_columnIndexOfLedgerAddress)
                        }
                        val _tmpWalletId: String?
                        if (_cursor.isNull(_columnIndexOfWalletId)) {
                            _tmpWalletId = null
                        } else {
                            _tmpWalletId = _cursor.getString(_columnIndexOfWalletId)
                        }
                        val _tmpHwFingerprint: Int?
                        if (_cursor.isNull(_columnIndexOfHwFingerprint)) {
                            _tmpHwFingerprint = null
                        } else {
                            _tmpHwFingerprint = _cursor.getInt(_columnIndexOfHwFingerprint)
                        }
                        // Built with the same named-argument mapping as observeActiveWallets,
                        // giving one entity per row in name order.
                        _item =
                            WalletEntity(
                                walletAddress = _tmpWalletAddress,
                                base = _tmpBase,
                                name = _tmpName,
                                coverDrawableIndex = _tmpCoverDrawableIndex,
                                patternDrawableIndex = _tmpPatternDrawableIndex,
                                isRestrictedWallet = _tmpIsRestrictedWallet,
                                indexNumber = _tmpIndexNumber,
                                isDeleted = _tmpIsDeleted,
                                txPushEnabled = _tmpTxPushEnabled,
                                deletedAt = _tmpDeletedAt,
                                isPhraseBackedUp = _tmpIsPhraseBackedUp,
                                rootAddress = _tmpRootAddress,
                                derivationPath = _tmpDerivationPath,
                                ledgerAddress = _tmpLedgerAddress,
                                walletId = _tmpWalletId,
                                hwFingerprint = _tmpHwFingerprint,
                            )
                        _result.add(_item)
                    }
                    // For an empty table the flow emits an empty list.
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Release is deferred to finalization, as in the other flow Callables, because the
            // flow keeps calling this object with the same statement.
            fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits how many rows are flagged as deleted. COUNT(walletAddress) counts only rows whose
     * walletAddress is not NULL.
     */
    override fun observeDeletedWalletCount(): Flow<Int> {
        val _sql: String = "SELECT COUNT(walletAddress) FROM WalletEntity WHERE isDeleted = 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return createFlow(__db, false, arrayOf("WalletEntity"), object : Callable<Int> {
            override fun call(): Int {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _result: Int
                    // An aggregate without GROUP BY returns exactly one row, even when the table
                    // is empty, so moveToFirst succeeds. The 0 branch only covers a cursor with no
                    // rows.
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        // Column 0 holds the count, because it is the only column selected.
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

            fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Passes the list and the flag unchanged to UpdateTxPushEnabledCallable and runs it through
     * executeInTransaction. How the flag is applied is decided by that callable.
     */
    override suspend fun replaceWallets(txPushEnabled: List<WalletEntity>, `value`: Boolean) {
        executeInTransaction(__db, UpdateTxPushEnabledCallable(this, txPushEnabled, `value`))
    }

    /**
     * Runs UpdateWalletsCallable, which updates each listed entity by its walletAddress with the
     * shared update adapter and commits all the rows or none of them.
     */
    override suspend fun updateWallets(txPushEnabled: ArrayList<WalletEntity>) {
        executeInTransaction(__db, UpdateWalletsCallable(this, txPushEnabled))
    }

    /**
     * Deletes the rows with these addresses, in one transaction.
     */
    override suspend fun deleteByAddresses(walletAddresses: ArrayList<String>) {
        // The SQL is built on every call, because the number of placeholders depends on the list
        // size and cannot come from a fixed prepared statement like the other writes.
        executeInTransaction(__db, Callable {
            val sb = StringBuilder("DELETE FROM WalletEntity WHERE walletAddress IN (")
            // appendPlaceholders receives walletAddresses.size. The loop below binds exactly that
            // many arguments, so the number of placeholders written must match it.
            SqlPlaceholders.appendPlaceholders(sb, walletAddresses.size)
            sb.append(")")
            val _stmt: SupportSQLiteStatement = __db.compileStatement(sb.toString())
            // SQLite arguments are numbered from 1. The address at list index 0 binds to position
            // 1, and the one at index 2 binds to position 3.
            walletAddresses.forEachIndexed { index, address -> _stmt.bindString(index + 1, address) }
            // Binding happens before the transaction opens. Only the execute runs inside it.
            __db.beginTransaction()
            try {
                // The deleted-row count returned here is discarded, so addresses that match no row
                // are not reported. Rows whose address is not in the list are untouched.
                _stmt.executeUpdateDelete()
                // Reached only if the DELETE did not throw. Otherwise endTransaction runs without
                // this mark and rolls the delete back.
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * Hands the list to UpsertWalletsCallable under executeInTransaction. The choice between
     * inserting and updating is made there.
     */
    override suspend fun upsertWallets(txPushEnabled: ArrayList<WalletEntity>) {
        executeInTransaction(__db, UpsertWalletsCallable(this, txPushEnabled))
    }

    /**
     * Reads every row once, deleted ones included, ordered by name. Unlike observeAllWallets, it
     * runs a single time and returns the list directly to the suspended caller.
     */
    override suspend fun getAllWallets(): List<WalletEntity> {
        val _sql: String = "SELECT * FROM WalletEntity ORDER BY name ASC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // A new CancellationSignal with nothing bound to it. The queries that take an argument get
        // their signal from bindWithSignal instead.
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // The Callable, this signal and the database go to executeWithCancellation. Whatever the
        // Callable returns or throws becomes this function's result.
        return executeWithCancellation(__db, false, _cancellationSignal, object : Callable<List<WalletEntity>> {
            override fun call(): List<WalletEntity> {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _columnIndexOfWalletAddress: Int = getColumnIndexOrThrow(_cursor, "walletAddress")
                    val _columnIndexOfBase: Int = getColumnIndexOrThrow(_cursor, "base")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _columnIndexOfCoverDrawableIndex: Int = getColumnIndexOrThrow(_cursor,
                        "coverDrawableIndex")
                    val _columnIndexOfPatternDrawableIndex: Int = getColumnIndexOrThrow(_cursor,
                        "patternDrawableIndex")
                    val _columnIndexOfIsRestrictedWallet: Int = getColumnIndexOrThrow(_cursor,
                        "isRestrictedWallet")
                    val _columnIndexOfIndexNumber: Int = getColumnIndexOrThrow(_cursor, "indexNumber")
                    val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "isDeleted")
                    val _columnIndexOfTxPushEnabled: Int = getColumnIndexOrThrow(_cursor, "txPushEnabled")
                    val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_cursor, "deletedAt")
                    val _columnIndexOfIsPhraseBackedUp: Int = getColumnIndexOrThrow(_cursor,
                        "isPhraseBackedUp")
                    val _columnIndexOfRootAddress: Int = getColumnIndexOrThrow(_cursor, "rootAddress")
                    val _columnIndexOfDerivationPath: Int = getColumnIndexOrThrow(_cursor,
                        "derivationPath")
                    val _columnIndexOfLedgerAddress: Int = getColumnIndexOrThrow(_cursor, "ledgerAddress")
                    val _columnIndexOfWalletId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfHwFingerprint: Int = getColumnIndexOrThrow(_cursor,
                        "hwFingerprint")
                    // Presized from the cursor count. Each loop pass builds one entity from the
                    // current row, with the same decoding as the flow readers.
                    val _result: MutableList<WalletEntity> = ArrayList<WalletEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: WalletEntity
                        val _tmpWalletAddress: String
                        _tmpWalletAddress = _cursor.getString(_columnIndexOfWalletAddress)
                        val _tmpBase: Int
                        _tmpBase = _cursor.getInt(_columnIndexOfBase)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_columnIndexOfName)
                        val _tmpCoverDrawableIndex: Int
                        _tmpCoverDrawableIndex = _cursor.getInt(_columnIndexOfCoverDrawableIndex)
                        val _tmpPatternDrawableIndex: Int
                        _tmpPatternDrawableIndex = _cursor.getInt(_columnIndexOfPatternDrawableIndex)
                        val _tmpIsRestrictedWallet: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfIsRestrictedWallet)
                        _tmpIsRestrictedWallet = _tmp != 0
                        val _tmpIndexNumber: Int
                        _tmpIndexNumber = _cursor.getInt(_columnIndexOfIndexNumber)
                        val _tmpIsDeleted: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_columnIndexOfIsDeleted)
                        _tmpIsDeleted = _tmp_1 != 0
                        val _tmpTxPushEnabled: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_columnIndexOfTxPushEnabled)
                        _tmpTxPushEnabled = _tmp_2 != 0
                        val _tmpDeletedAt: Long
                        _tmpDeletedAt = _cursor.getLong(_columnIndexOfDeletedAt)
                        val _tmpIsPhraseBackedUp: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_columnIndexOfIsPhraseBackedUp)
                        _tmpIsPhraseBackedUp = _tmp_3 != 0
                        val _tmpRootAddress: String?
                        if (_cursor.isNull(_columnIndexOfRootAddress)) {
                            _tmpRootAddress = null
                        } else {
                            _tmpRootAddress = _cursor.getString(_columnIndexOfRootAddress)
                        }
                        val _tmpDerivationPath: String?
                        if (_cursor.isNull(_columnIndexOfDerivationPath)) {
                            _tmpDerivationPath = null
                        } else {
                            _tmpDerivationPath = _cursor.getString(_columnIndexOfDerivationPath)
                        }
                        val _tmpLedgerAddress: String?
                        if (_cursor.isNull(_columnIndexOfLedgerAddress)) {
                            _tmpLedgerAddress = null
                        } else {
                            _tmpLedgerAddress = _cursor.getString(_columnIndexOfLedgerAddress)
                        }
                        val _tmpWalletId: String?
                        if (_cursor.isNull(_columnIndexOfWalletId)) {
                            _tmpWalletId = null
                        } else {
                            _tmpWalletId = _cursor.getString(_columnIndexOfWalletId)
                        }
                        val _tmpHwFingerprint: Int?
                        if (_cursor.isNull(_columnIndexOfHwFingerprint)) {
                            _tmpHwFingerprint = null
                        } else {
                            _tmpHwFingerprint = _cursor.getInt(_columnIndexOfHwFingerprint)
                        }
                        _item =
                            WalletEntity(
                                walletAddress = _tmpWalletAddress,
                                base = _tmpBase,
                                name = _tmpName,
                                coverDrawableIndex = _tmpCoverDrawableIndex,
                                patternDrawableIndex = _tmpPatternDrawableIndex,
                                isRestrictedWallet = _tmpIsRestrictedWallet,
                                indexNumber = _tmpIndexNumber,
                                isDeleted = _tmpIsDeleted,
                                txPushEnabled = _tmpTxPushEnabled,
                                deletedAt = _tmpDeletedAt,
                                isPhraseBackedUp = _tmpIsPhraseBackedUp,
                                rootAddress = _tmpRootAddress,
                                derivationPath = _tmpDerivationPath,
                                ledgerAddress = _tmpLedgerAddress,
                                walletId = _tmpWalletId,
                                hwFingerprint = _tmpHwFingerprint,
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The cursor is closed and then the pooled statement is released, both in
                    // finally. This Callable runs only once, so the statement goes back to Room's
                    // pool right away instead of waiting for finalization.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Updates the one row whose walletAddress equals wallet.walletAddress. Because SET writes that
     * same address back, this method cannot change a wallet's address.
     */
    override suspend fun updateWallet(wallet: WalletEntity) {
        executeInTransaction(__db, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    // handle binds the entity, executes the UPDATE and returns the number of
                    // affected rows, which is ignored here. A wallet with no stored row changes
                    // nothing and raises no error.
                    __updateAdapterOfWalletEntity.handle(wallet)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Adds positions to indexNumber for every row at or above startIndex, deleted rows included,
     * since the WHERE clause has no isDeleted test. Example: startIndex 2 with positions 1 turns
     * indexes 0,1,2,3 into 0,1,3,4, which frees slot 2. With startIndex 3 and positions -1,
     * indexes 0,1,3,4 become 0,1,2,3.
     */
    override suspend fun shiftIndexNumbers(startIndex: Int, positions: Int) {
        executeInTransaction(__db, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    // The shared statement is acquired on each call and released in the inner
                    // finally. That release happens before the transaction ends, even if the
                    // UPDATE throws.
                    val _stmt: SupportSQLiteStatement = __preparedStmtOfShiftIndexNumbers.acquire()
                    try {
                        var _argIndex: Int = 1
                        // Argument 1 is the amount added and argument 2 is the threshold, matching
                        // the order of the two placeholders in WalletIndexShiftQuery. Swapping
                        // them would shift rows by startIndex instead of by positions.
                        _stmt.bindLong(_argIndex, positions.toLong())
                        _argIndex = 2
                        _stmt.bindLong(_argIndex, startIndex.toLong())
                        _stmt.executeUpdateDelete()
                    } finally {
                        __preparedStmtOfShiftIndexNumbers.release(_stmt)
                    }
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Inserts with INSERT OR REPLACE. A row that conflicts on a unique or primary key is deleted
     * and replaced by this one instead of causing an error.
     */
    override suspend fun insertWallet(wallet: WalletEntity) {
        executeInTransaction(__db, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    // insert binds all 16 columns through WalletInsertAdapter.bind and then
                    // executes the adapter's shared statement.
                    __insertAdapterOfWalletEntity.insert(wallet)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Emits the number of rows that are not deleted and have txPushEnabled stored as exactly 1. A
     * nonzero value other than 1 would read as true in the entity mappers but is not counted here.
     */
    override fun observeActiveTxPushWalletCount(): Flow<Int> {
        val _sql: String =
                "SELECT COUNT(walletAddress) FROM WalletEntity WHERE isDeleted = 0 AND txPushEnabled = 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return createFlow(__db, false, arrayOf("WalletEntity"), object : Callable<Int> {
            override fun call(): Int {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _result: Int
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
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

            fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * The one-shot form of observeDeletedWalletCount, using the same SQL.
     */
    override suspend fun getDeletedWalletCount(): Int {
        val _sql: String = "SELECT COUNT(walletAddress) FROM WalletEntity WHERE isDeleted = 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return executeWithCancellation(__db, false, _cancellationSignal, object : Callable<Int> {
            override fun call(): Int {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _result: Int
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Released right after the single run, unlike the flow version, which waits
                    // for finalization.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Counts rows with isDeleted = 0. observeWalletCount runs the identical SQL, so the suspend
     * form and the flow form agree.
     */
    override suspend fun getActiveWalletCount(): Int {
        val _sql: String = "SELECT COUNT(walletAddress) FROM WalletEntity WHERE isDeleted = 0"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return executeWithCancellation(__db, false, _cancellationSignal, object : Callable<Int> {
            override fun call(): Int {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _result: Int
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        _result = _tmp
                    } else {
                        _result = 0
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
     * Counts only rows with isDeleted = 0, with the same SQL as getActiveWalletCount.
     * getWalletCount, by contrast, counts every row.
     */
    override fun observeWalletCount(): Flow<Int> {
        val _sql: String = "SELECT COUNT(walletAddress) FROM WalletEntity WHERE isDeleted = 0"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return createFlow(__db, false, arrayOf("WalletEntity"), object : Callable<Int> {
            override fun call(): Int {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _result: Int
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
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

            fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Returns the row whose walletAddress equals the argument. When no row matches, it throws
     * instead of returning null, which is where it differs from observeWallet.
     */
    override suspend fun getWallet(walletAddress: String): WalletEntity {
        val _sql: String = "SELECT * FROM WalletEntity WHERE walletAddress = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        // walletAddress reaches the statement only through bindWithSignal, which also supplies the
        // cancellation signal passed below.
        val _cancellationSignal: CancellationSignal = bindWithSignal(_statement, 1, walletAddress)
        return executeWithCancellation(__db, false, _cancellationSignal, object : Callable<WalletEntity> {
            override fun call(): WalletEntity {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _columnIndexOfWalletAddress: Int = getColumnIndexOrThrow(_cursor, "walletAddress")
                    val _columnIndexOfBase: Int = getColumnIndexOrThrow(_cursor, "base")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _columnIndexOfCoverDrawableIndex: Int = getColumnIndexOrThrow(_cursor,
                        "coverDrawableIndex")
                    val _columnIndexOfPatternDrawableIndex: Int = getColumnIndexOrThrow(_cursor,
                        "patternDrawableIndex")
                    val _columnIndexOfIsRestrictedWallet: Int = getColumnIndexOrThrow(_cursor,
                        "isRestrictedWallet")
                    val _columnIndexOfIndexNumber: Int = getColumnIndexOrThrow(_cursor, "indexNumber")
                    val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "isDeleted")
                    val _columnIndexOfTxPushEnabled: Int = getColumnIndexOrThrow(_cursor, "txPushEnabled")
                    val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_cursor, "deletedAt")
                    val _columnIndexOfIsPhraseBackedUp: Int = getColumnIndexOrThrow(_cursor,
                        "isPhraseBackedUp")
                    val _columnIndexOfRootAddress: Int = getColumnIndexOrThrow(_cursor, "rootAddress")
                    val _columnIndexOfDerivationPath: Int = getColumnIndexOrThrow(_cursor,
                        "derivationPath")
                    val _columnIndexOfLedgerAddress: Int = getColumnIndexOrThrow(_cursor, "ledgerAddress")
                    val _columnIndexOfWalletId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfHwFingerprint: Int = getColumnIndexOrThrow(_cursor,
                        "hwFingerprint")
                    // Declared as a non-null WalletEntity because the else branch throws instead
                    // of assigning a value.
                    val _result: WalletEntity
                    // Only the first row is read, so any further row with the same address would
                    // be ignored.
                    if (_cursor.moveToFirst()) {
                        val _tmpWalletAddress: String
                        _tmpWalletAddress = _cursor.getString(_columnIndexOfWalletAddress)
                        val _tmpBase: Int
                        _tmpBase = _cursor.getInt(_columnIndexOfBase)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_columnIndexOfName)
                        val _tmpCoverDrawableIndex: Int
                        _tmpCoverDrawableIndex = _cursor.getInt(_columnIndexOfCoverDrawableIndex)
                        val _tmpPatternDrawableIndex: Int
                        _tmpPatternDrawableIndex = _cursor.getInt(_columnIndexOfPatternDrawableIndex)
                        val _tmpIsRestrictedWallet: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfIsRestrictedWallet)
                        _tmpIsRestrictedWallet = _tmp != 0
                        val _tmpIndexNumber: Int
                        _tmpIndexNumber = _cursor.getInt(_columnIndexOfIndexNumber)
                        val _tmpIsDeleted: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_columnIndexOfIsDeleted)
                        _tmpIsDeleted = _tmp_1 != 0
                        val _tmpTxPushEnabled: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_columnIndexOfTxPushEnabled)
                        _tmpTxPushEnabled = _tmp_2 != 0
                        val _tmpDeletedAt: Long
                        _tmpDeletedAt = _cursor.getLong(_columnIndexOfDeletedAt)
                        val _tmpIsPhraseBackedUp: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_columnIndexOfIsPhraseBackedUp)
                        _tmpIsPhraseBackedUp = _tmp_3 != 0
                        val _tmpRootAddress: String?
                        if (_cursor.isNull(_columnIndexOfRootAddress)) {
                            _tmpRootAddress = null
                        } else {
                            _tmpRootAddress = _cursor.getString(_columnIndexOfRootAddress)
                        }
                        val _tmpDerivationPath: String?
                        if (_cursor.isNull(_columnIndexOfDerivationPath)) {
                            _tmpDerivationPath = null
                        } else {
                            _tmpDerivationPath = _cursor.getString(_columnIndexOfDerivationPath)
                        }
                        val _tmpLedgerAddress: String?
                        if (_cursor.isNull(_columnIndexOfLedgerAddress)) {
                            _tmpLedgerAddress = null
                        } else {
                            _tmpLedgerAddress = _cursor.getString(_columnIndexOfLedgerAddress)
                        }
                        val _tmpWalletId: String?
                        if (_cursor.isNull(_columnIndexOfWalletId)) {
                            _tmpWalletId = null
                        } else {
                            _tmpWalletId = _cursor.getString(_columnIndexOfWalletId)
                        }
                        val _tmpHwFingerprint: Int?
                        if (_cursor.isNull(_columnIndexOfHwFingerprint)) {
                            _tmpHwFingerprint = null
                        } else {
                            _tmpHwFingerprint = _cursor.getInt(_columnIndexOfHwFingerprint)
                        }
                        // These arguments are positional, so they depend on the parameter order of
                        // WalletEntity's constructor. Several parameters share a type, such as the
                        // two Int drawable indexes and the four Boolean flags, so a reordered
                        // constructor would still compile and silently swap values.
                        _result =
                                WalletEntity(_tmpWalletAddress,_tmpBase,_tmpName,_tmpCoverDrawableIndex,_tmpPatternDrawableIndex,_tmpIsRestrictedWallet,_tmpIndexNumber,_tmpIsDeleted,_tmpTxPushEnabled,_tmpDeletedAt,_tmpIsPhraseBackedUp,_tmpRootAddress,_tmpDerivationPath,_tmpLedgerAddress,_tmpWalletId,_tmpHwFingerprint)
                    } else {
                        // error() throws IllegalStateException with this message. The finally
                        // block below still closes the cursor and releases the statement.
                        error("Expected at least one row from query")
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
     * The flow form of getWallet. It emits null when no row matches instead of throwing. The
     * address is bound once, when the flow is created, and stays bound for every rerun of the
     * query.
     */
    override fun observeWallet(walletAddress: String): Flow<WalletEntity?> {
        val _sql: String = "SELECT * FROM WalletEntity WHERE walletAddress = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        // Bound before createFlow and outside the Callable, so every call reuses this argument.
        // Watching a different address needs a new flow.
        _statement.bindString(1, walletAddress)
        return createFlow(__db, false, arrayOf("WalletEntity"), object : Callable<WalletEntity?> {
            override fun call(): WalletEntity? {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _columnIndexOfWalletAddress: Int = getColumnIndexOrThrow(_cursor, "walletAddress")
                    val _columnIndexOfBase: Int = getColumnIndexOrThrow(_cursor, "base")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _columnIndexOfCoverDrawableIndex: Int = getColumnIndexOrThrow(_cursor,
                        "coverDrawableIndex")
                    val _columnIndexOfPatternDrawableIndex: Int = getColumnIndexOrThrow(_cursor,
                        "patternDrawableIndex")
                    val _columnIndexOfIsRestrictedWallet: Int = getColumnIndexOrThrow(_cursor,
                        "isRestrictedWallet")
                    val _columnIndexOfIndexNumber: Int = getColumnIndexOrThrow(_cursor, "indexNumber")
                    val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "isDeleted")
                    val _columnIndexOfTxPushEnabled: Int = getColumnIndexOrThrow(_cursor, "txPushEnabled")
                    val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_cursor, "deletedAt")
                    val _columnIndexOfIsPhraseBackedUp: Int = getColumnIndexOrThrow(_cursor,
                        "isPhraseBackedUp")
                    val _columnIndexOfRootAddress: Int = getColumnIndexOrThrow(_cursor, "rootAddress")
                    val _columnIndexOfDerivationPath: Int = getColumnIndexOrThrow(_cursor,
                        "derivationPath")
                    val _columnIndexOfLedgerAddress: Int = getColumnIndexOrThrow(_cursor, "ledgerAddress")
                    val _columnIndexOfWalletId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfHwFingerprint: Int = getColumnIndexOrThrow(_cursor,
                        "hwFingerprint")
                    val _result: WalletEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpWalletAddress: String
                        _tmpWalletAddress = _cursor.getString(_columnIndexOfWalletAddress)
                        val _tmpBase: Int
                        _tmpBase = _cursor.getInt(_columnIndexOfBase)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_columnIndexOfName)
                        val _tmpCoverDrawableIndex: Int
                        _tmpCoverDrawableIndex = _cursor.getInt(_columnIndexOfCoverDrawableIndex)
                        val _tmpPatternDrawableIndex: Int
                        _tmpPatternDrawableIndex = _cursor.getInt(_columnIndexOfPatternDrawableIndex)
                        val _tmpIsRestrictedWallet: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfIsRestrictedWallet)
                        _tmpIsRestrictedWallet = _tmp != 0
                        val _tmpIndexNumber: Int
                        _tmpIndexNumber = _cursor.getInt(_columnIndexOfIndexNumber)
                        val _tmpIsDeleted: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_columnIndexOfIsDeleted)
                        _tmpIsDeleted = _tmp_1 != 0
                        val _tmpTxPushEnabled: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_columnIndexOfTxPushEnabled)
                        _tmpTxPushEnabled = _tmp_2 != 0
                        val _tmpDeletedAt: Long
                        _tmpDeletedAt = _cursor.getLong(_columnIndexOfDeletedAt)
                        val _tmpIsPhraseBackedUp: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_columnIndexOfIsPhraseBackedUp)
                        _tmpIsPhraseBackedUp = _tmp_3 != 0
                        val _tmpRootAddress: String?
                        if (_cursor.isNull(_columnIndexOfRootAddress)) {
                            _tmpRootAddress = null
                        } else {
                            _tmpRootAddress = _cursor.getString(_columnIndexOfRootAddress)
                        }
                        val _tmpDerivationPath: String?
                        if (_cursor.isNull(_columnIndexOfDerivationPath)) {
                            _tmpDerivationPath = null
                        } else {
                            _tmpDerivationPath = _cursor.getString(_columnIndexOfDerivationPath)
                        }
                        val _tmpLedgerAddress: String?
                        if (_cursor.isNull(_columnIndexOfLedgerAddress)) {
                            _tmpLedgerAddress = null
                        } else {
                            _tmpLedgerAddress = _cursor.getString(_columnIndexOfLedgerAddress)
                        }
                        val _tmpWalletId: String?
                        if (_cursor.isNull(_columnIndexOfWalletId)) {
                            _tmpWalletId = null
                        } else {
                            _tmpWalletId = _cursor.getString(_columnIndexOfWalletId)
                        }
                        val _tmpHwFingerprint: Int?
                        if (_cursor.isNull(_columnIndexOfHwFingerprint)) {
                            _tmpHwFingerprint = null
                        } else {
                            _tmpHwFingerprint = _cursor.getInt(_columnIndexOfHwFingerprint)
                        }
                        _result =
                                WalletEntity(_tmpWalletAddress,_tmpBase,_tmpName,_tmpCoverDrawableIndex,_tmpPatternDrawableIndex,_tmpIsRestrictedWallet,_tmpIndexNumber,_tmpIsDeleted,_tmpTxPushEnabled,_tmpDeletedAt,_tmpIsPhraseBackedUp,_tmpRootAddress,_tmpDerivationPath,_tmpLedgerAddress,_tmpWalletId,_tmpHwFingerprint)
                    } else {
                        // A missing row becomes a null emission, so observers see the wallet
                        // disappear instead of getting an error.
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Checks whether a walletAddress is present, regardless of isDeleted, so a soft-deleted wallet
     * still counts as present.
     */
    override suspend fun hasWallet(walletAddress: String): Boolean {
        // EXISTS returns a single row holding 1 or 0, which is read below and mapped to true or
        // false.
        val _sql: String = "SELECT EXISTS(SELECT walletAddress FROM WalletEntity WHERE walletAddress = ?)"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        val _cancellationSignal: CancellationSignal = bindWithSignal(_statement, 1, walletAddress)
        return executeWithCancellation(__db, false, _cancellationSignal, object : Callable<Boolean> {
            override fun call(): Boolean {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _result: Boolean
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        _result = _tmp != 0
                    } else {
                        // Covers a cursor with no rows, which this EXISTS query does not produce.
                        // It reads as not found.
                        _result = false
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
     * Counts every row, deleted or not, whose walletAddress is not NULL.
     */
    override suspend fun getWalletCount(): Int {
        val _sql: String = "SELECT COUNT(walletAddress) FROM WalletEntity"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return executeWithCancellation(__db, false, _cancellationSignal, object : Callable<Int> {
            override fun call(): Int {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _result: Int
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        _result = _tmp
                    } else {
                        _result = 0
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
     * Returns the rows flagged as deleted in no defined order, because the SQL has no ORDER BY.
     */
    override suspend fun getDeletedWallets(): List<WalletEntity> {
        val _sql: String = "SELECT * FROM WalletEntity WHERE isDeleted = 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return executeWithCancellation(__db, false, _cancellationSignal, object : Callable<List<WalletEntity>> {
            override fun call(): List<WalletEntity> {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _columnIndexOfWalletAddress: Int = getColumnIndexOrThrow(_cursor, "walletAddress")
                    val _columnIndexOfBase: Int = getColumnIndexOrThrow(_cursor, "base")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _columnIndexOfCoverDrawableIndex: Int = getColumnIndexOrThrow(_cursor,
                        "coverDrawableIndex")
                    val _columnIndexOfPatternDrawableIndex: Int = getColumnIndexOrThrow(_cursor,
                        "patternDrawableIndex")
                    val _columnIndexOfIsRestrictedWallet: Int = getColumnIndexOrThrow(_cursor,
                        "isRestrictedWallet")
                    val _columnIndexOfIndexNumber: Int = getColumnIndexOrThrow(_cursor, "indexNumber")
                    val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "isDeleted")
                    val _columnIndexOfTxPushEnabled: Int = getColumnIndexOrThrow(_cursor, "txPushEnabled")
                    val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_cursor, "deletedAt")
                    val _columnIndexOfIsPhraseBackedUp: Int = getColumnIndexOrThrow(_cursor,
                        "isPhraseBackedUp")
                    val _columnIndexOfRootAddress: Int = getColumnIndexOrThrow(_cursor, "rootAddress")
                    val _columnIndexOfDerivationPath: Int = getColumnIndexOrThrow(_cursor,
                        "derivationPath")
                    val _columnIndexOfLedgerAddress: Int = getColumnIndexOrThrow(_cursor, "ledgerAddress")
                    val _columnIndexOfWalletId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfHwFingerprint: Int = getColumnIndexOrThrow(_cursor,
                        "hwFingerprint")
                    // An empty list when no row is flagged as deleted.
                    val _result: MutableList<WalletEntity> = ArrayList<WalletEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: WalletEntity
                        val _tmpWalletAddress: String
                        _tmpWalletAddress = _cursor.getString(_columnIndexOfWalletAddress)
                        val _tmpBase: Int
                        _tmpBase = _cursor.getInt(_columnIndexOfBase)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_columnIndexOfName)
                        val _tmpCoverDrawableIndex: Int
                        _tmpCoverDrawableIndex = _cursor.getInt(_columnIndexOfCoverDrawableIndex)
                        val _tmpPatternDrawableIndex: Int
                        _tmpPatternDrawableIndex = _cursor.getInt(_columnIndexOfPatternDrawableIndex)
                        val _tmpIsRestrictedWallet: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfIsRestrictedWallet)
                        _tmpIsRestrictedWallet = _tmp != 0
                        val _tmpIndexNumber: Int
                        _tmpIndexNumber = _cursor.getInt(_columnIndexOfIndexNumber)
                        val _tmpIsDeleted: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_columnIndexOfIsDeleted)
                        _tmpIsDeleted = _tmp_1 != 0
                        val _tmpTxPushEnabled: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_columnIndexOfTxPushEnabled)
                        _tmpTxPushEnabled = _tmp_2 != 0
                        val _tmpDeletedAt: Long
                        // deletedAt is read as stored. Nothing here requires it to be set for rows
                        // flagged as deleted.
                        _tmpDeletedAt = _cursor.getLong(_columnIndexOfDeletedAt)
                        val _tmpIsPhraseBackedUp: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_columnIndexOfIsPhraseBackedUp)
                        _tmpIsPhraseBackedUp = _tmp_3 != 0
                        val _tmpRootAddress: String?
                        if (_cursor.isNull(_columnIndexOfRootAddress)) {
                            _tmpRootAddress = null
                        } else {
                            _tmpRootAddress = _cursor.getString(_columnIndexOfRootAddress)
                        }
                        val _tmpDerivationPath: String?
                        if (_cursor.isNull(_columnIndexOfDerivationPath)) {
                            _tmpDerivationPath = null
                        } else {
                            _tmpDerivationPath = _cursor.getString(_columnIndexOfDerivationPath)
                        }
                        val _tmpLedgerAddress: String?
                        if (_cursor.isNull(_columnIndexOfLedgerAddress)) {
                            _tmpLedgerAddress = null
                        } else {
                            _tmpLedgerAddress = _cursor.getString(_columnIndexOfLedgerAddress)
                        }
                        val _tmpWalletId: String?
                        if (_cursor.isNull(_columnIndexOfWalletId)) {
                            _tmpWalletId = null
                        } else {
                            _tmpWalletId = _cursor.getString(_columnIndexOfWalletId)
                        }
                        val _tmpHwFingerprint: Int?
                        if (_cursor.isNull(_columnIndexOfHwFingerprint)) {
                            _tmpHwFingerprint = null
                        } else {
                            _tmpHwFingerprint = _cursor.getInt(_columnIndexOfHwFingerprint)
                        }
                        _item =
                            WalletEntity(
                                walletAddress = _tmpWalletAddress,
                                base = _tmpBase,
                                name = _tmpName,
                                coverDrawableIndex = _tmpCoverDrawableIndex,
                                patternDrawableIndex = _tmpPatternDrawableIndex,
                                isRestrictedWallet = _tmpIsRestrictedWallet,
                                indexNumber = _tmpIndexNumber,
                                isDeleted = _tmpIsDeleted,
                                txPushEnabled = _tmpTxPushEnabled,
                                deletedAt = _tmpDeletedAt,
                                isPhraseBackedUp = _tmpIsPhraseBackedUp,
                                rootAddress = _tmpRootAddress,
                                derivationPath = _tmpDerivationPath,
                                ledgerAddress = _tmpLedgerAddress,
                                walletId = _tmpWalletId,
                                hwFingerprint = _tmpHwFingerprint,
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // The statement goes back to the pool as soon as this single read is done.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Returns coverDrawableIndex for every row, deleted ones included. There is one entry per row,
     * duplicates are kept, and the order is unspecified because the SQL has no ORDER BY.
     */
    override suspend fun getCoverDrawableIndexes(): List<Int> {
        val _sql: String = "SELECT coverDrawableIndex FROM WalletEntity"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return executeWithCancellation(__db, false, _cancellationSignal, object : Callable<List<Int>> {
            override fun call(): List<Int> {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    // Presized to the row count, so the list length equals the number of rows in
                    // the table.
                    val _result: MutableList<Int> = ArrayList<Int>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: Int
                        // Index 0 is safe because coverDrawableIndex is the only column selected.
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
     * The one-shot counterpart of observeActiveWallets, with the same SQL, so both list
     * non-deleted wallets by ascending indexNumber.
     */
    override suspend fun getActiveWallets(): List<WalletEntity> {
        val _sql: String = "SELECT * FROM WalletEntity WHERE isDeleted = 0 ORDER by indexNumber"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return executeWithCancellation(__db, false, _cancellationSignal, object : Callable<List<WalletEntity>> {
            override fun call(): List<WalletEntity> {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _columnIndexOfWalletAddress: Int = getColumnIndexOrThrow(_cursor, "walletAddress")
                    val _columnIndexOfBase: Int = getColumnIndexOrThrow(_cursor, "base")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _columnIndexOfCoverDrawableIndex: Int = getColumnIndexOrThrow(_cursor,
                        "coverDrawableIndex")
                    val _columnIndexOfPatternDrawableIndex: Int = getColumnIndexOrThrow(_cursor,
                        "patternDrawableIndex")
                    val _columnIndexOfIsRestrictedWallet: Int = getColumnIndexOrThrow(_cursor,
                        "isRestrictedWallet")
                    val _columnIndexOfIndexNumber: Int = getColumnIndexOrThrow(_cursor, "indexNumber")
                    val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "isDeleted")
                    val _columnIndexOfTxPushEnabled: Int = getColumnIndexOrThrow(_cursor, "txPushEnabled")
                    val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_cursor, "deletedAt")
                    val _columnIndexOfIsPhraseBackedUp: Int = getColumnIndexOrThrow(_cursor,
                        "isPhraseBackedUp")
                    val _columnIndexOfRootAddress: Int = getColumnIndexOrThrow(_cursor, "rootAddress")
                    val _columnIndexOfDerivationPath: Int = getColumnIndexOrThrow(_cursor,
                        "derivationPath")
                    val _columnIndexOfLedgerAddress: Int = getColumnIndexOrThrow(_cursor, "ledgerAddress")
                    val _columnIndexOfWalletId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfHwFingerprint: Int = getColumnIndexOrThrow(_cursor,
                        "hwFingerprint")
                    // Filled in indexNumber order, so list position follows the stored indexes
                    // even when those indexes have gaps.
                    val _result: MutableList<WalletEntity> = ArrayList<WalletEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: WalletEntity
                        val _tmpWalletAddress: String
                        _tmpWalletAddress = _cursor.getString(_columnIndexOfWalletAddress)
                        val _tmpBase: Int
                        _tmpBase = _cursor.getInt(_columnIndexOfBase)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_columnIndexOfName)
                        val _tmpCoverDrawableIndex: Int
                        _tmpCoverDrawableIndex = _cursor.getInt(_columnIndexOfCoverDrawableIndex)
                        val _tmpPatternDrawableIndex: Int
                        _tmpPatternDrawableIndex = _cursor.getInt(_columnIndexOfPatternDrawableIndex)
                        val _tmpIsRestrictedWallet: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfIsRestrictedWallet)
                        _tmpIsRestrictedWallet = _tmp != 0
                        val _tmpIndexNumber: Int
                        _tmpIndexNumber = _cursor.getInt(_columnIndexOfIndexNumber)
                        val _tmpIsDeleted: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_columnIndexOfIsDeleted)
                        _tmpIsDeleted = _tmp_1 != 0
                        val _tmpTxPushEnabled: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_columnIndexOfTxPushEnabled)
                        _tmpTxPushEnabled = _tmp_2 != 0
                        val _tmpDeletedAt: Long
                        _tmpDeletedAt = _cursor.getLong(_columnIndexOfDeletedAt)
                        val _tmpIsPhraseBackedUp: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_columnIndexOfIsPhraseBackedUp)
                        _tmpIsPhraseBackedUp = _tmp_3 != 0
                        val _tmpRootAddress: String?
                        if (_cursor.isNull(_columnIndexOfRootAddress)) {
                            _tmpRootAddress = null
                        } else {
                            _tmpRootAddress = _cursor.getString(_columnIndexOfRootAddress)
                        }
                        val _tmpDerivationPath: String?
                        if (_cursor.isNull(_columnIndexOfDerivationPath)) {
                            _tmpDerivationPath = null
                        } else {
                            _tmpDerivationPath = _cursor.getString(_columnIndexOfDerivationPath)
                        }
                        val _tmpLedgerAddress: String?
                        if (_cursor.isNull(_columnIndexOfLedgerAddress)) {
                            _tmpLedgerAddress = null
                        } else {
                            _tmpLedgerAddress = _cursor.getString(_columnIndexOfLedgerAddress)
                        }
                        val _tmpWalletId: String?
                        if (_cursor.isNull(_columnIndexOfWalletId)) {
                            _tmpWalletId = null
                        } else {
                            _tmpWalletId = _cursor.getString(_columnIndexOfWalletId)
                        }
                        val _tmpHwFingerprint: Int?
                        if (_cursor.isNull(_columnIndexOfHwFingerprint)) {
                            _tmpHwFingerprint = null
                        } else {
                            _tmpHwFingerprint = _cursor.getInt(_columnIndexOfHwFingerprint)
                        }
                        _item =
                            WalletEntity(
                                walletAddress = _tmpWalletAddress,
                                base = _tmpBase,
                                name = _tmpName,
                                coverDrawableIndex = _tmpCoverDrawableIndex,
                                patternDrawableIndex = _tmpPatternDrawableIndex,
                                isRestrictedWallet = _tmpIsRestrictedWallet,
                                indexNumber = _tmpIndexNumber,
                                isDeleted = _tmpIsDeleted,
                                txPushEnabled = _tmpTxPushEnabled,
                                deletedAt = _tmpDeletedAt,
                                isPhraseBackedUp = _tmpIsPhraseBackedUp,
                                rootAddress = _tmpRootAddress,
                                derivationPath = _tmpDerivationPath,
                                ledgerAddress = _tmpLedgerAddress,
                                walletId = _tmpWalletId,
                                hwFingerprint = _tmpHwFingerprint,
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Released in finally, after the cursor is closed, whether the read succeeded
                    // or threw.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Writes a WalletEntity with INSERT OR REPLACE. Its 16 placeholders follow the column list in
     * createQuery, and bind fills them from 1 to 16.
     */
    class WalletInsertAdapter(
        database: RoomDatabase,
    ) : EntityInsertionAdapter<WalletEntity>(database) {
        /**
         * The column list names id rather than walletId. Position 15 therefore writes the entity's
         * walletId into the id column.
         */
        public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `WalletEntity` (`walletAddress`,`base`,`name`,`coverDrawableIndex`,`patternDrawableIndex`,`isRestrictedWallet`,`indexNumber`,`isDeleted`,`txPushEnabled`,`deletedAt`,`isPhraseBackedUp`,`rootAddress`,`derivationPath`,`ledgerAddress`,`id`,`hwFingerprint`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        /**
         * Each position number must match the column order in createQuery, from walletAddress at 1
         * to hwFingerprint at 16. A shifted number would store a value in the wrong column.
         */
        public override fun bind(statement: SupportSQLiteStatement, entity: WalletEntity) {
            statement.bindString(1, entity.walletAddress)
            statement.bindLong(2, entity.base.toLong())
            statement.bindString(3, entity.name)
            statement.bindLong(4, entity.coverDrawableIndex.toLong())
            statement.bindLong(5, entity.patternDrawableIndex.toLong())
            // Booleans are written as 1 or 0, the form the readers decode with their nonzero test.
            val _tmp: Int = if (entity.isRestrictedWallet) 1 else 0
            statement.bindLong(6, _tmp.toLong())
            statement.bindLong(7, entity.indexNumber.toLong())
            val _tmp_1: Int = if (entity.isDeleted) 1 else 0
            statement.bindLong(8, _tmp_1.toLong())
            val _tmp_2: Int = if (entity.txPushEnabled) 1 else 0
            statement.bindLong(9, _tmp_2.toLong())
            // deletedAt is bound directly as a Long with no null case, and the readers read it
            // back with getLong.
            statement.bindLong(10, entity.deletedAt)
            val _tmp_3: Int = if (entity.isPhraseBackedUp) 1 else 0
            statement.bindLong(11, _tmp_3.toLong())
            // Nullable fields bind SQL NULL explicitly, because bindString takes a non-null
            // String.
            val _tmpRootAddress: String? = entity.rootAddress
            if (_tmpRootAddress == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, _tmpRootAddress)
            }
            val _tmpDerivationPath: String? = entity.derivationPath
            if (_tmpDerivationPath == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, _tmpDerivationPath)
            }
            val _tmpLedgerAddress: String? = entity.ledgerAddress
            if (_tmpLedgerAddress == null) {
                statement.bindNull(14)
            } else {
                statement.bindString(14, _tmpLedgerAddress)
            }
            val _tmpWalletId: String? = entity.walletId
            if (_tmpWalletId == null) {
                statement.bindNull(15)
            } else {
                statement.bindString(15, _tmpWalletId)
            }
            val _tmpHwFingerprint: Int? = entity.hwFingerprint
            if (_tmpHwFingerprint == null) {
                statement.bindNull(16)
            } else {
                // hwFingerprint is widened from Int to Long for bindLong, and the readers narrow
                // it back with getInt.
                statement.bindLong(16, _tmpHwFingerprint.toLong())
            }
        }
    }

    /**
     * Binds the same 16 values as the insert adapter, in the same order, plus a 17th argument that
     * selects the row to change.
     */
    class WalletUpdateAdapter(
        database: RoomDatabase,
    ) : EntityDeletionOrUpdateAdapter<WalletEntity>(database) {
        /**
         * UPDATE OR ABORT: a constraint violation aborts this statement, undoes its own changes
         * and reports the error back to the caller.
         */
        public override fun createQuery(): String =
                "UPDATE OR ABORT `WalletEntity` SET `walletAddress` = ?,`base` = ?,`name` = ?,`coverDrawableIndex` = ?,`patternDrawableIndex` = ?,`isRestrictedWallet` = ?,`indexNumber` = ?,`isDeleted` = ?,`txPushEnabled` = ?,`deletedAt` = ?,`isPhraseBackedUp` = ?,`rootAddress` = ?,`derivationPath` = ?,`ledgerAddress` = ?,`id` = ?,`hwFingerprint` = ? WHERE `walletAddress` = ?"

        /**
         * Positions 1 to 16 match the SET list, and position 17 matches the WHERE clause.
         */
        public override fun bind(statement: SupportSQLiteStatement, entity: WalletEntity) {
            statement.bindString(1, entity.walletAddress)
            statement.bindLong(2, entity.base.toLong())
            statement.bindString(3, entity.name)
            statement.bindLong(4, entity.coverDrawableIndex.toLong())
            statement.bindLong(5, entity.patternDrawableIndex.toLong())
            val _tmp: Int = if (entity.isRestrictedWallet) 1 else 0
            statement.bindLong(6, _tmp.toLong())
            statement.bindLong(7, entity.indexNumber.toLong())
            val _tmp_1: Int = if (entity.isDeleted) 1 else 0
            statement.bindLong(8, _tmp_1.toLong())
            // txPushEnabled is written on every full-row update, so updateWallet and
            // UpdateWalletsCallable overwrite it with whatever the entity holds.
            val _tmp_2: Int = if (entity.txPushEnabled) 1 else 0
            statement.bindLong(9, _tmp_2.toLong())
            statement.bindLong(10, entity.deletedAt)
            val _tmp_3: Int = if (entity.isPhraseBackedUp) 1 else 0
            statement.bindLong(11, _tmp_3.toLong())
            val _tmpRootAddress: String? = entity.rootAddress
            if (_tmpRootAddress == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, _tmpRootAddress)
            }
            val _tmpDerivationPath: String? = entity.derivationPath
            if (_tmpDerivationPath == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, _tmpDerivationPath)
            }
            val _tmpLedgerAddress: String? = entity.ledgerAddress
            if (_tmpLedgerAddress == null) {
                statement.bindNull(14)
            } else {
                statement.bindString(14, _tmpLedgerAddress)
            }
            val _tmpWalletId: String? = entity.walletId
            if (_tmpWalletId == null) {
                statement.bindNull(15)
            } else {
                statement.bindString(15, _tmpWalletId)
            }
            val _tmpHwFingerprint: Int? = entity.hwFingerprint
            if (_tmpHwFingerprint == null) {
                statement.bindNull(16)
            } else {
                statement.bindLong(16, _tmpHwFingerprint.toLong())
            }
            // The 17th argument is the WHERE key. It is the same walletAddress bound at position
            // 1, so the row is found by its current address and that address is written back
            // unchanged.
            statement.bindString(17, entity.walletAddress)
        }
    }

    /**
     * Holds the index-shift UPDATE as a SharedSQLiteStatement, so one compiled statement is reused
     * across calls. shiftIndexNumbers binds fresh arguments to it each time.
     */
    class WalletIndexShiftQuery(
        database: RoomDatabase,
    ) : SharedSQLiteStatement(database) {
        /**
         * The first placeholder is the amount added and the second is the inclusive lower bound.
         * Rows below the bound keep their index.
         */
        public override fun createQuery(): String =
                "UPDATE WalletEntity SET indexNumber = indexNumber + ? WHERE indexNumber >= ?"
    }
}

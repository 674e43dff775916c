package assets

import android.os.CancellationSignal
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.assets.db.AssetVisibilityDao
import app.migrations.executeInTransaction
import app.migrations.executeWithCancellation
import app.util5.StringListConverter
import java.util.concurrent.Callable
import wallet.assets.AssetsViewSettingsEntity

/**
 * Room DAO for the AssetsViewSettings table: the asset groups each wallet keeps open.
 */
class AssetVisibilityDaoImpl(
    private val database: RoomDatabase,
) : AssetVisibilityDao {

    private val upsertAdapter = object : EntityInsertionAdapter<AssetsViewSettingsEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `AssetsViewSettings` (`walletAddress`,`openedGroups`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: AssetsViewSettingsEntity) {
            statement.bindString(1, entity.walletAddress)
            val groups = StringListConverter.joinList(entity.openedGroups)
            if (groups == null) statement.bindNull(2) else statement.bindString(2, groups)
        }
    }

    override suspend fun insertSettings(): List<AssetsViewSettingsEntity> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM AssetsViewSettings", 0)
        val signal = CancellationSignal()
        return executeWithCancellation(database, false, signal, Callable {
            val cursor = dbQuery(database, statement, false, signal)
            try {
                val addressIndex = getColumnIndexOrThrow(cursor, "walletAddress")
                val groupsIndex = getColumnIndexOrThrow(cursor, "openedGroups")
                val list = ArrayList<AssetsViewSettingsEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val groups = if (cursor.isNull(groupsIndex)) null else StringListConverter.splitList(cursor.getString(groupsIndex))
                    list.add(AssetsViewSettingsEntity(cursor.getString(addressIndex), groups))
                }
                list
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }

    override suspend fun upsertWalletSettings(entity: AssetsViewSettingsEntity) {
        executeInTransaction(database, Callable {
            database.beginTransaction()
            try {
                upsertAdapter.insert(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun deleteAssets(addresses: List<String>) {
        executeInTransaction(database, Callable {
            val sql = StringBuilder("DELETE FROM AssetsViewSettings WHERE walletAddress IN (")
            appendPlaceholders(sql, addresses.size)
            sql.append(")")
            val statement = database.compileStatement(sql.toString())
            addresses.forEachIndexed { i, address -> statement.bindString(i + 1, address) }
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                statement.close()
            }
        })
    }
}

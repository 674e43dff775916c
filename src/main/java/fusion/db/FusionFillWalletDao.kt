package fusion.db

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import app.migrations.executeInTransaction
import java.util.concurrent.Callable

/**
 * Room implementation of [WalletDao] on the FusionFills table: drops the fills of deleted wallets.
 */
class FusionFillWalletDao(
    private val database: RoomDatabase,
) : WalletDao {

    override suspend fun deleteByWalletAddresses(walletAddresses: List<String>) {
        executeInTransaction(database, Callable {
            val sql = StringBuilder("DELETE FROM FusionFills WHERE walletAddress IN (")
            appendPlaceholders(sql, walletAddresses.size)
            sql.append(")")
            val statement = database.compileStatement(sql.toString())
            walletAddresses.forEachIndexed { i, address -> statement.bindString(i + 1, address) }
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

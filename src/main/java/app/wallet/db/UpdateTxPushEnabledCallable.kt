package app.wallet.db

import app.data.entity.WalletEntity
import app.sql.SqlPlaceholders
import java.util.concurrent.Callable

/**
 * Callable that sets txPushEnabled to one value for the given wallets, in a single transaction.
 */
class UpdateTxPushEnabledCallable(
    val dao: WalletDao,
    val wallets: List<WalletEntity>,
    val txPushEnabled: Boolean,
) : Callable<Unit> {
    override fun call() {
        val sb = StringBuilder("UPDATE WalletEntity SET txPushEnabled = ? WHERE walletAddress IN (")
        SqlPlaceholders.appendPlaceholders(sb, wallets.size)
        sb.append(")")
        val db = dao.__db
        val stmt = db.compileStatement(sb.toString())
        stmt.bindLong(1, if (txPushEnabled) 1L else 0L)
        // The addresses follow the flag, from argument 2 on.
        wallets.forEachIndexed { index, wallet -> stmt.bindString(index + 2, wallet.walletAddress) }
        db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}

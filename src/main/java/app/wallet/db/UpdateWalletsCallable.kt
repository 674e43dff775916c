/*
 * Writes each given WalletEntity back to its row with one statement taken from the DAO's update
 * adapter, and commits only if every row's update returns without an exception.
 */
package app.wallet.db

import app.data.entity.WalletEntity
import java.util.concurrent.Callable

/**
 * Callable that updates multiple [WalletEntity] rows in a single transaction.
 */
class UpdateWalletsCallable(
    val dao: WalletDao,
    txPushEnabled: ArrayList<WalletEntity>,
) : Callable<Unit> {
    val txPushEnabled: List<WalletEntity> = txPushEnabled

    override fun call() {
        val db = dao.__db
        db.beginTransaction()
        try {
            val adapter = dao.__updateAdapterOfWalletEntity
            val stmt = adapter.acquire()
            try {
                for (wallet in txPushEnabled) {
                    adapter.bind(stmt, wallet)
                    // If this throws, setTransactionSuccessful is skipped, so endTransaction rolls
                    // back the rows already updated.
                    stmt.executeUpdateDelete()
                }
            } finally {
                adapter.release(stmt)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}

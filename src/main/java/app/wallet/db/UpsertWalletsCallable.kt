package app.wallet.db

import app.data.entity.WalletEntity
import java.util.concurrent.Callable

/**
 * Callable that writes the wallets with INSERT OR REPLACE in a single transaction, so new rows are
 * added and rows with the same address replaced.
 */
class UpsertWalletsCallable(
    val dao: WalletDao,
    val wallets: ArrayList<WalletEntity>,
) : Callable<Unit> {
    override fun call() {
        val db = dao.__db
        db.beginTransaction()
        try {
            dao.__insertAdapterOfWalletEntity.insert(wallets)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}

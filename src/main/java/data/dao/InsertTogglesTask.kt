/*
 * Callable that inserts an array of feature toggles inside one SQLite transaction, which
 * FeatureToggleDaoImpl.insertAll passes to executeInTransaction.
 */
package data.dao

import feature.FeatureToggleEntity
import java.util.concurrent.Callable

internal class InsertTogglesTask(
    private val dao: FeatureToggleDaoImpl,
    private val entities: Array<FeatureToggleEntity>,
) : Callable<Unit> {

    override fun call() {
        dao.database.beginTransaction()
        try {
            // Binds and inserts every entity with the adapter's shared statement.
            dao.insertionAdapter.insert(entities)
            dao.database.setTransactionSuccessful()
        } finally {
            // If insert throws, setTransactionSuccessful is skipped and ending the transaction
            // rolls back every row.
            dao.database.endTransaction()
        }
    }
}

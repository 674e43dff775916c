package data.dao

import feature.FeatureToggleEntity
import java.util.concurrent.Callable

internal class InsertTogglesTask(
    private val dao: FeatureToggleDaoImpl,
    private val entitity: Array<FeatureToggleEntity>,
) : Callable<Unit> {

    /**
     * All inserts share one statement and one transaction; if any insert throws, success is never
     * marked and the whole batch rolls back.
     */
    override fun call() {
        dao.database.c()
        try {
            val statement = dao.insertionAdapter.a()
            try {
                for (entity in entitity) {
                    dao.insertionAdapter.d(statement, entity)
                    statement.executeInsert()
                }
            } finally {
                dao.insertionAdapter.c(statement)
            }
            // Marked successful only after every entity has been inserted.
            dao.database.p()
        } finally {
            dao.database.k()
        }
    }
}

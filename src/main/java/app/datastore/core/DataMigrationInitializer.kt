/*
 * Calls the runner's migrate with a RunMigrationsCoroutine that records deferred actions. Once
 * migrate returns, it runs every recorded action in order.
 */
package app.datastore.core

import app.orders.ui.ExtensionsKt2

internal class DataMigrationInitializer<T> {
    companion object {
        suspend fun <T> runMigrations(
            migrations: List<ValueHolder<T?>>,
            runner: MigrationRunner
        ) {
            val iterator: Iterator<*>

            val migrationActions = ArrayList<suspend () -> Unit>()
            runner.migrate(RunMigrationsCoroutine(migrations, migrationActions))
            // Holds the first failure. Later failures are attached to it through
            // addSuppressedIfDifferent, so one failing action never stops the rest from running.
            var exception: Throwable? = null
            iterator = migrationActions.iterator()
            while (iterator.hasNext()) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    (iterator.next() as suspend () -> Unit)()
                } catch (t: Throwable) {
                    if (exception == null) {
                        exception = t
                    } else {
                        ExtensionsKt2.addSuppressedIfDifferent(exception, t)
                    }
                }
            }
            // Thrown only after every action has been attempted.
            exception?.let { throw it }
        }
    }
}

/*
 * Given a runner, runs the held migrations through DataMigrationInitializer.runMigrations.
 */
package app.datastore.core

internal class GetInitializerCoroutine<T>(
    private val migrations: List<ValueHolder<T?>>,
) : suspend (MigrationRunner) -> Unit {
    override suspend fun invoke(runner: MigrationRunner) {
        DataMigrationInitializer.Companion.runMigrations(migrations, runner)
    }
}

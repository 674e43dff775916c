/*
 * Walks the migrations starting from an initial value. For each holder whose getDefaultValue is
 * true, it queues readValue and replaces the state with writeValue's result. Other holders leave
 * the state unchanged.
 */
package app.datastore.core

internal class RunMigrationsCoroutine<T>(
    private val migrations: List<ValueHolder<T?>>,
    private val migrationActions: MutableList<suspend () -> Unit>
) : suspend (T?) -> T? {
    override suspend fun invoke(initialValue: T?): T? {
        val iterator: Iterator<*> = migrations.iterator()
        var currentState: T? = initialValue
        while (iterator.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            val migrationHolder = iterator.next() as ValueHolder<T?>
            val currentState2 = currentState
            val needsMigrate: Boolean = migrationHolder.getDefaultValue()
            if (needsMigrate) {
                // Queued here rather than run; DataMigrationInitializer runs it once migrate has
                // returned.
                migrationActions.add { migrationHolder.readValue() }
                currentState = migrationHolder.writeValue()
            } else {
                currentState = currentState2
            }
        }
        return currentState
    }
}

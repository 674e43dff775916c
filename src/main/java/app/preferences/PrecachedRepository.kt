package app.preferences

/**
 * A repository that fills its cache once when the app starts (see LanreRexApp.onCreate).
 */
interface PrecachedRepository {
    suspend fun initialize()
}

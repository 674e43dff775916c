package app.settings3

/**
 * Facts about this build and its start (implemented by AppStartState).
 */
interface AppBuildRepository {
    val isSiteVersion: Boolean

    fun isAnalyticsEnabled(): Boolean

    fun isVersionChanged(): Boolean

    fun getPreviousVersion(): Int

    /** Whether the air-gapped QR hardware wallet can be added in this build. */
    fun isRalvaVikSupported(): Boolean
}

package app.util4

/**
 * Each state is a singleton, so identity comparison is enough.
 */
sealed class PermissionResult {
    object Denied : PermissionResult()

    object Granted : PermissionResult()

    object DeniedForever : PermissionResult()
}

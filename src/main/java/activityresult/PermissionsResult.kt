package activityresult

/**
 * The answer to one runtime permission request, over all the permissions asked for.
 */
enum class PermissionsResult {
    /** Every permission was granted. */
    Granted,

    /** At least one was declined, and the system may still ask again. */
    Denied,

    /** At least one was declined with "don't ask again"; only the app settings can grant it now. */
    DeniedForever,
}

package app.platform

/**
 * The push platform a device or a push token belongs to.
 */
enum class PlatformType {
    GMS,
    UNKNOWN,
}

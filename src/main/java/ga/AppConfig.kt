package ga

/**
 * Build values of the running flavor; the concrete Application sets them when it is constructed.
 */
object AppConfig {
    var applicationId = ""
    var flavor = ""
    var isDebug = false
    var isProduction = false
    var versionCode = 0
    var versionName = ""
    var isInternal = false
}

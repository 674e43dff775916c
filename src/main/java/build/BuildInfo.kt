package build

/**
 * Values the build fills in for the release build: the release flag, the version shown to servers
 * and the name and size limit of the log file.
 */
object BuildInfo {
    const val releaseFlag = true
    const val versionName = "1.26.0-g"
    const val logFileName = "log.txt"
    const val logFileLimit = 5 * 1024 * 1024
}

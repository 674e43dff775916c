/*
 * Holds the fields of one install referrer lookup result.
 */
package install.referrer

data class InstallReferrerResult(
    val appStore: String?,
    val latestInstallTimestamp: Long,
    val latestRawReferrer: String?,
    val latestClickTimestamp: Long,
    val isClickThrough: Boolean
)

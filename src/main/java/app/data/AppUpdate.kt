/*
 * Holds the version label and download URL of an available newer build.
 */
package app.data

data class AppUpdate(val versionText: String, val downloadUrl: String)

/*
 * Holds a raw JSON response string together with a timestamp and a version number.
 */
package app.gas4

class CachedJsonResponse(val timestamp: Long, val version: Int, val jsonResponse: String)

/*
 * Carries a parsed JSON body, headers, status code and optional cache max-age.
 */
package app.network.story

import org.json.JSONObject

data class HTTPResponse(
    val response: JSONObject?,
    val header: Map<String, String>?,
    val status: Int,
    val cacheControlMaxAge: Long?
)

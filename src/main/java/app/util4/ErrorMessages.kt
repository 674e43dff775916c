/*
 * Turns a failure into a message for the user. Each known exception type maps either to a string
 * resource or to text taken from the error itself. Any case that yields null, including unknown
 * types, falls back to the unknown-error string.
 */
package app.util4

import android.app.Application
import app.data.RecoverableException
import io.lanrerex.android.R
import io.lanrerex.android.data.model.exceptions.ApiException
import java.net.UnknownHostException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException

object ErrorMessages {
    fun getErrorMessage(context: Application, e: Throwable): String {
        return when(e) {
            is RecoverableException -> {
                context.getString(R.string.drive_not_enough_space)
            }
            is HttpException -> {
                // Reads the "description" field of the JSON error body, if any.
                runCatching {
                    // The !! calls throw inside runCatching when there is no error body or no
                    // description field. Those cases become null and then show the generic
                    // message.
                    val error = e.response()?.errorBody()?.string()!!
                    Json.parseToJsonElement(error).jsonObject["description"]!!.jsonPrimitive.content
                }.getOrNull()
            }
            is ApiException -> {
                // A null exception message also ends in the generic message.
                e.message
            }
            is UnknownHostException -> {
                context.getString(R.string.error_no_network_connection)
            }
            else -> null
        } ?: context.getString(R.string.unknown_error)
    }
}

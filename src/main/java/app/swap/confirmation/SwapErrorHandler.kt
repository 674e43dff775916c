/*
 * Handles uncaught exceptions in a coroutine context: each one is logged, turned into a message,
 * shown as an ErrorState, and the view model's submit job is cancelled if one exists. A missing
 * host gives the no-network string, an HTTP error the "description" field of its JSON error body,
 * and an API error its message; any other exception, or a null from these branches, falls back to
 * the unknown-error string.
 */
package app.swap.confirmation

import android.app.Application
import io.lanrerex.android.R
import io.lanrerex.android.data.model.exceptions.ApiException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException
import app.util4.CrashReporter
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class SwapErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val application: Application,
    private val viewModel: SwapConfirmationViewModel
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.logException(exception)

        val error = when (exception) {
            is UnknownHostException -> {
                application.getString(R.string.error_no_network_connection)
            }

            is HttpException -> {
                // A missing body, invalid JSON or absent field throws inside runCatching and
                // becomes null here.
                runCatching {
                    val body = exception.response()?.errorBody()?.string()
                    (Json.parseToJsonElement(body!!).jsonObject["description"]!!)
                        .jsonPrimitive.content
                }.getOrNull()
            }

            is ApiException -> {
                exception.message
            }

            else -> {
                null
            }
        } ?: application.getString(R.string.unknown_error)

        viewModel.itemsLiveData.value = ErrorState(error)

        viewModel.submitJob?.cancel()
    }
}
